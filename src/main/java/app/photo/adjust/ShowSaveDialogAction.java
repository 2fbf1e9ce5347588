/*
 * Callback tied to a reflection panel fragment. It updates the activity's menu, then starts
 * showReflectionDelay with the activity through that fragment's lifecycle scope helper.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.imageload.ViewHelpersKt;
import app.ui.menu.ReflectionPanelFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowSaveDialogAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;
    public final ReflectionPanelFragment target;

    @Override
    public Object invoke() {
        // The menu update runs synchronously, before the delayed work is launched.
        this.activity.updateMenu();
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> launchInLifecycleScope = (scope, continuation) -> ShowReflectionDelayKt.showReflectionDelay(this.activity, continuation);
        // Launched through the fragment rather than the activity; the fragment only provides the
        // scope.
        ViewHelpersKt.launchInLifecycleScope(this.target, launchInLifecycleScope);
        return Unit.INSTANCE;
    }

    public ShowSaveDialogAction(PhotoAdjustActivity photoAdjustActivity, ReflectionPanelFragment reflectionPanelFragment) {
        super(0);
        this.activity = photoAdjustActivity;
        this.target = reflectionPanelFragment;
    }
}
