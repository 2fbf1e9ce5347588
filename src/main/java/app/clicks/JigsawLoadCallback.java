/*
 * Retry callback for the jigsaw list. Each invocation launches a new JigsawCoroutine in the design
 * studio fragment's lifecycle scope, using the same fragment and the two strings captured at
 * construction. Every retry therefore starts a fresh load with identical parameters.
 */
package app.clicks;

import com.milaren.asp.ui.index.fragment.DesignStudioFragment;

import app.imageload.ViewHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JigsawLoadCallback extends Lambda<Unit> implements Function0<Unit> {
    public final String $first;
    public final String $second;
    public final DesignStudioFragment this$0;

    public JigsawLoadCallback(DesignStudioFragment designStudioFragment, String first, String second) {
        super(0);
        this.this$0 = designStudioFragment;
        this.$first = first;
        this.$second = second;
    }

    @Override
    public final Unit invoke() {
        DesignStudioFragment designStudioFragment = this.this$0;
        // The scope parameter of the launched block is unused; only the completion is handed to
        // the coroutine, which ties it to the launch.
        ViewHelpersKt.launchInLifecycleScope(designStudioFragment, (scope, completion) -> new JigsawCoroutine(designStudioFragment, this.$first, this.$second).invoke(completion));
        return Unit.INSTANCE;
    }
}
