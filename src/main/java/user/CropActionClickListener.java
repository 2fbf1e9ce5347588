package user;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.milaren.asp.ui.user.CropImageV2Activity;

/**
 * Crop screen buttons; action 1 turns the image a quarter turn to the left.
 */
public final class CropActionClickListener implements View.OnClickListener {
    public final CropImageV2Activity activity;
    public final int action;

    public CropActionClickListener(CropImageV2Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 1) {
            activity.getBinding().cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
        }
    }
}
