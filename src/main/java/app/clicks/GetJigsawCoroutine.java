/*
 * Suspend lambda that runs with a Throwable when the jigsaw load fails. It fetches the adapter of
 * the fragment's puzzle list and installs an empty view on it through
 * DesignStudioFragment.setupEmptyView. The Throwable is never read. create builds a fresh instance
 * carrying the same fragment and two strings, and invoke runs that instance's body at once.
 * Because the body has no suspension points, the whole handler completes within a single
 * invokeSuspend call.
 */
package app.clicks;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.databinding.FragmentDesignStudioBinding;
import com.milaren.asp.ui.index.fragment.DesignStudioFragment;
import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.index.fragment.DesignStudioFragment$getJigsaw$4", f = "DesignStudioFragment.kt", l = {}, m = "invokeSuspend")
public final class GetJigsawCoroutine extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
    public final String first;
    public final String second;
    public final DesignStudioFragment this$0;

    public GetJigsawCoroutine(DesignStudioFragment designStudioFragment, String first, String second, Continuation<? super GetJigsawCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = designStudioFragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is fetched but unused, as the body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine is resumed with a failure result; invoke always passes Unit,
        // so that path continues.
        ResultKt.throwOnFailure(obj);
        DesignStudioFragment designStudioFragment = this.this$0;
        RecyclerView.Adapter adapter = ((FragmentDesignStudioBinding) designStudioFragment.getBinding()).rcPuzzle.getAdapter();
        // Passes null when the adapter is not a BaseQuickAdapter; the retry callback reruns the
        // load with the same two strings.
        DesignStudioFragment.setupEmptyView(designStudioFragment, adapter instanceof BaseQuickAdapter ? (BaseQuickAdapter) adapter : null, new JigsawLoadCallback(this.this$0, this.first, this.second));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a new instance, so parallel failure callbacks never share state; the
        // Throwable passed as obj is dropped here.
        return (Continuation<Unit>) (Continuation) new GetJigsawCoroutine(this.this$0, this.first, this.second, (Continuation) continuation);
    }

    public final Object invoke(Throwable th, Continuation<? super Unit> continuation) {
        // create followed directly by invokeSuspend runs the handler synchronously on the caller's
        // thread and returns Unit.
        return ((GetJigsawCoroutine) (Object) create(th, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
