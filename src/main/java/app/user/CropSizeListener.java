/*
 * Applies a width-to-height proportion picked in the custom proportion dialog to the crop screen.
 * It first records both numbers as text on the activity. Only when an image is loaded does it go
 * on to scale the ratio to the image and reset the frame scale. It then refreshes the tab icons,
 * marks the custom tab as checked and sets the crop mode to 5.
 */
package app.user;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.dialog.CustomProportionDialog;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityCropImageV2Binding;
import com.milaren.asp.ui.user.CropImageV2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class CropSizeListener implements CustomProportionDialog.ProportionListener {

    public final CropImageV2Activity cropActivity;

    @Override
    public void onProportionChanged(int w, int h) {
        int shortSide;

        String ww = String.valueOf(w);
        this.cropActivity.stateTextA = ww;

        String h3 = String.valueOf(h);
        this.cropActivity.stateTextB = h3;

        Bitmap bitmapForAi = ((ActivityCropImageV2Binding) this.cropActivity.getBinding()).cropImageView.getImageBitmap();
        if (bitmapForAi != null) {
            if (bitmapForAi.getWidth() > bitmapForAi.getHeight()) {
                shortSide = bitmapForAi.getHeight();
            } else {
                shortSide = bitmapForAi.getWidth();
            }
            // One tenth of the shorter image side scales both ratio terms: a 1080×1920 image gives
            // 108, so a 3:4 pick becomes 324×432. An image under 10 px on its short side gives 0
            // for both terms.
            int lenLimit = shortSide / 10;

            ((ActivityCropImageV2Binding) this.cropActivity.getBinding()).cropImageView.setCustomRatio(w * lenLimit, h * lenLimit);

            ((ActivityCropImageV2Binding) this.cropActivity.getBinding()).cropImageView.setInitialFrameScale(1.0f);
            this.cropActivity.updateTabIcons();

            Drawable drawable = this.cropActivity.getResources().getDrawable(R.mipmap.crop_checked_ic);
            Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");

            ((ActivityCropImageV2Binding) this.cropActivity.getBinding()).tvCustom.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            ((CropImageViewModel) this.cropActivity.getViewModel()).cropMode.setValue(5);
        }
    }

    public CropSizeListener(CropImageV2Activity cropImageV2Activity) {
        this.cropActivity = cropImageV2Activity;
    }
}
