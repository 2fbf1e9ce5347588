/*
 * Handles clicks in the crop dialog, with the action code given at construction choosing what
 * happens. Code 0 saves: without an access token it opens the login screen; otherwise it passes
 * the cropped bitmap to the dialog's save callback and logs an analytics event. Code 1 switches
 * the crop view to FIT_IMAGE and any other code to RATIO_16_9. Both refresh the dialog's adjust
 * icons and selection before highlighting their own label.
 */
package app.crop;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.milaren.asp.App;
import com.milaren.asp.R;
import navigation.ActivityNavigator;
import com.milaren.asp.app.tint.TintHelper;
import com.milaren.asp.databinding.DialogCropImgeBinding;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.view.crop.MyCropImageView;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CropToolClickListener implements View.OnClickListener {
    public final int action;
    public final CropDialog dialog;

    public CropToolClickListener(CropDialog cropDialog, int action) {
        this.action = action;
        this.dialog = cropDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CropDialog cropDialog = this.dialog;
        switch (i) {
            case 0:
                String accessToken = App.accessToken;
                // A null or empty App.accessToken counts as logged out. The save is dropped, not
                // deferred, so the user must tap again after logging in.
                if (accessToken == null || accessToken.length() == 0) {
                    ActivityNavigator.startActivity(cropDialog, LoginActivity.class, null);
                } else {
                    // The bitmap is fetched even when no save callback is set, and the analytics
                    // event is sent either way.
                    Bitmap bitmap = cropDialog.getOutputBitmap();
                    Function1 onCropped = cropDialog.getOnSaveResult();
                    if (onCropped != null) {
                        onCropped.invoke(bitmap);
                    }
                    MobclickAgent.onEvent(cropDialog.getContext(), "image_save_tailoring");
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(cropDialog, "this$0");
                MyCropImageView cropImageView = ((DialogCropImgeBinding) cropDialog.getBinding()).cropImageView;
                cropImageView.setCropMode(MyCropImageView.CropMode.FIT_IMAGE);
                // The two reset calls run before the tint and the selected icon, so whatever they
                // change on this label is overwritten here.
                cropDialog.updateAdjustIcons();
                cropDialog.resetSelection();
                TextView originalView = ((DialogCropImgeBinding) cropDialog.getBinding()).tvAdjustCropOriginal;
                ((DialogCropImgeBinding) TintHelper.tint(R.color.num_color_selected_text2, originalView, cropDialog)).tvAdjustCropOriginal
                        .setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_crop_1_selected, 0, 0);
                return;
            // Every code other than 0 and 1 lands here, so a new code added without its own case
            // selects 16:9.
            default:
                MyCropImageView ratioImageView = ((DialogCropImgeBinding) cropDialog.getBinding()).cropImageView;
                ratioImageView.setCropMode(MyCropImageView.CropMode.RATIO_16_9);
                cropDialog.updateAdjustIcons();
                cropDialog.resetSelection();
                TextView ratioView = ((DialogCropImgeBinding) cropDialog.getBinding()).tvAdjustCrop169;
                ((DialogCropImgeBinding) TintHelper.tint(R.color.num_color_selected_text2, ratioView, cropDialog)).tvAdjustCrop169
                        .setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_16_9_select, 0, 0);
                return;
        }
    }
}
