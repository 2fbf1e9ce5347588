/*
 * Turns off the cutout display on the body view, then refreshes the activity's edit state and
 * syncs its overlays.
 */
package app.photo.adjust;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HideCutoutAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public Object invoke() {
        PhotoAdjustActivity host = this.activity;
        ((ActivityPhotoAdjustBinding) host.getBinding()).bodyView.setShowCutout(false);
        // The edit state refresh runs after the cutout is hidden, and the overlay sync runs last.
        host.refreshEditState();
        host.syncOverlays();
        return Unit.INSTANCE;
    }

    public HideCutoutAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
