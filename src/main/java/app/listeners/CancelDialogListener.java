/*
 * Handles a dialog button for one of three screens, chosen by action. 0 hands off to the batch
 * cutout screen's onCancelExit. 1 cancels a pending background-removal status request and closes
 * the photo adjust screen. Any other value dismisses the dialog and closes the scene fusion result
 * screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.ui.cutout.BatchCutoutActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;
import com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2;

import retrofit2.Call;
import ui.base.BaseActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public final BaseActivity target;

    public CancelDialogListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // target must be the screen type the action expects; a mismatched pair throws
        // ClassCastException at the cast.
        switch (this.action) {
            case 0: {
                ((BatchCutoutActivity) this.target).onCancelExit();
                return;
            }
            case 1: {
                PhotoAdjustActivity activity = (PhotoAdjustActivity) this.target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // stop a running background removal before leaving
                RemoveBgUtilsNewV2 manager = ((PhotoAdjustViewModel) activity.getViewModel()).getUploader();
                // With no uploader or no status call there is no request to cancel, so the screen
                // only finishes.
                if (manager != null) {
                    Call<EncodeResponseBody> call = manager.statusCall;
                    if (call != null) {
                        call.cancel();
                    }
                }
                activity.finish();
                return;
            }
            default: {
                BaseActivity activity = (SceneFusionResultActivity) this.target;
                dialog.dismiss();
                activity.finish();
                return;
            }
        }
    }
}
