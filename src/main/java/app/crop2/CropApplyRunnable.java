/*
 * Shows a decoded bitmap in a MyCropImageView: it resets the view's angle to its initial angle and
 * then applies the bitmap as a drawable built with the view's resources.
 */
package app.crop2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.milaren.asp.view.crop.MyCropImageView;

public final class CropApplyRunnable implements Runnable {
    public final Bitmap bitmap;
    public final MyCropImageView view;

    public CropApplyRunnable(MyCropImageView myCropImageView, Bitmap bitmap) {
        this.view = myCropImageView;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MyCropImageView myCropImageView = this.view;
        myCropImageView.angle = myCropImageView.initialAngle;
        MyCropImageView.applyDrawable(myCropImageView, new BitmapDrawable(myCropImageView.getResources(), this.bitmap));
    }
}
