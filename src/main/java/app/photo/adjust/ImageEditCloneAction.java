/*
 * A zero-argument action that reports the "image_edit_clone" event and then has the held
 * PhotoAdjustActivity reload its image.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.authority.ClickReportAgent;

public final class ImageEditCloneAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    public ImageEditCloneAction(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // reportEvent is called before reloadImage(activity, false, 3), so the event is reported
        // even if the reload throws.
        ClickReportAgent.reportEvent("image_edit_clone");
        PhotoAdjustActivity.reloadImage(photoAdjustActivity, false, 3);
        return Unit.INSTANCE;
    }
}
