/*
 * Callback tied to a background change fragment. It syncs overlays, updates the menu and makes the
 * shadow view visible, then runs showBackgroundDelay through that fragment's lifecycle scope
 * helper.
 */
package app.photo.adjust;

import android.view.View;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.imageload.ViewHelpersKt;
import app.ui.menu.ChangeBgFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowShadowAndDialogAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;
    public final ChangeBgFragment target;

    @Override
    public Object invoke() {
        PhotoAdjustActivity host = this.activity;
        host.syncOverlays();
        host.updateMenu();
        ((ActivityPhotoAdjustBinding) host.getBinding()).shadowView.setVisibility(View.VISIBLE);
        // The lambda captures the host activity, so the delayed work acts on the activity while
        // the fragment only provides the scope.
        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> launchInLifecycleScope = (scope, continuation) -> ShowBackgroundDelayKt.showBackgroundDelay(host, continuation);
        // Launched after the shadow view is made visible, so the delayed step starts from that
        // state.
        ViewHelpersKt.launchInLifecycleScope(this.target, launchInLifecycleScope);
        return Unit.INSTANCE;
    }

    public ShowShadowAndDialogAction(PhotoAdjustActivity photoAdjustActivity, ChangeBgFragment changeBgFragment) {
        super(0);
        this.activity = photoAdjustActivity;
        this.target = changeBgFragment;
    }
}
