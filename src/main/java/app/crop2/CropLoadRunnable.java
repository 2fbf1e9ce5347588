/*
 * Crops the image in a MyCropImageView on the calling thread and hands the result to the main
 * handler. The isCropping flag is set around the crop, a non-null Uri replaces the view's source
 * Uri first, and an exception is reported through postError. The posted step passes the bitmap to
 * the callback and redraws the view when redrawAfterCrop is set.
 */
package app.crop2;

import android.graphics.Bitmap;
import android.net.Uri;

import com.milaren.asp.view.crop.MyCropImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;

public final class CropLoadRunnable implements Runnable {
    public final CropCallback listener;
    public final MyCropImageView view;
    public final Uri uri;

    public CropLoadRunnable(MyCropImageView myCropImageView, Uri uri, CropCallback cropResultHandler) {
        this.view = myCropImageView;
        this.uri = uri;
        this.listener = cropResultHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MyCropImageView myCropImageView = this.view;
        try {
            myCropImageView.isCropping.set(true);
            Uri uri = this.uri;
            // A null Uri keeps the source Uri the view already has.
            if (uri != null) {
                myCropImageView.sourceUri = uri;
            }
            final Bitmap bitmap = MyCropImageView.cropImage(myCropImageView);
            myCropImageView.mainHandler.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    CropLoadRunnable cropLoadRunnable = CropLoadRunnable.this;
                    CropCallback cropListener = cropLoadRunnable.listener;
                    if (cropListener != null) {
                        cropListener.onSuccess(bitmap);
                    }
                    // The redraw happens after the callback, and only when the view asks for it.
                    if (cropLoadRunnable.view.redrawAfterCrop) {
                        cropLoadRunnable.view.invalidate();
                    }
                }
            });
        } catch (Exception e) {
            MyCropImageView.postError(myCropImageView, this.listener, e);
        } finally {
            // In finally, so isCropping is cleared even when cropping throws; this can happen
            // before the posted callback runs.
            myCropImageView.isCropping.set(false);
        }
    }
}
