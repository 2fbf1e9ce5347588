/*
 * Ends the background-replace step. It hides the body view's cutout, reports a click event with a
 * fixed name, hides the panel through the activity's static helper, and then tells the activity
 * that background replacement has finished.
 */
package app.photo.adjust;

import app.authority.ClickReportAgent;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishBgReplaceAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke() {
        PhotoAdjustActivity photoActivity = activity;
        ((ActivityPhotoAdjustBinding) photoActivity.getBinding()).bodyView.setShowCutout(false);
        ClickReportAgent.reportEvent("feat_bg_replace");
        PhotoAdjustActivity.setPanelVisible(photoActivity, false, 3);
        photoActivity.onBgReplaceFinished();
        return Unit.INSTANCE;
    }

    public FinishBgReplaceAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
