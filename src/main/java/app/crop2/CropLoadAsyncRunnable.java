/*
 * Loads an image from a Uri into a MyCropImageView in two steps. The work in run decodes the
 * bitmap on the thread that calls it, and the view's main handler later applies it and notifies
 * the load callback. While decoding, the view's isLoading flag is set and the source Uri and
 * initial frame rect are recorded; an exception is reported through postError. The flag is cleared
 * when run ends, which can be before the posted step has applied the bitmap.
 */
package app.crop2;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.milaren.asp.view.crop.MyCropImageView;


public final class CropLoadAsyncRunnable implements Runnable {
    public final RectF cropRect;
    public final LoadCallback listener;
    public final boolean resetFirst;
    public final MyCropImageView view;
    public final Uri uri;

    public CropLoadAsyncRunnable(MyCropImageView myCropImageView, Uri uri, RectF rectF, boolean resetFirst, LoadCallback loadCallback) {
        this.view = myCropImageView;
        this.uri = uri;
        this.cropRect = rectF;
        this.resetFirst = resetFirst;
        this.listener = loadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Uri uri = this.uri;
        MyCropImageView myCropImageView = this.view;
        try {
            myCropImageView.isLoading.set(true);
            // The Uri and frame rect are stored before decoding, so they stay set on the view even
            // if decoding fails.
            myCropImageView.sourceUri = uri;
            RectF rectF = this.cropRect;
            myCropImageView.initialFrameRect = rectF;
            if (this.resetFirst) {
                // The optional reset runs before decoding and inside the try, so its exceptions
                // are also reported through postError.
                MyCropImageView.resetForUri(myCropImageView, uri);
            }
            final Bitmap bitmapFromPathUri = MyCropImageView.decodeBitmap(myCropImageView, uri);
            // The drawable and the listener call are posted to the main handler rather than done
            // here; a null listener still gets the bitmap applied.
            myCropImageView.mainHandler.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    CropLoadAsyncRunnable cropLoadAsyncRunnable = CropLoadAsyncRunnable.this;
                    MyCropImageView myCropImageView2 = cropLoadAsyncRunnable.view;
                    myCropImageView2.angle = myCropImageView2.initialAngle;
                    MyCropImageView.applyDrawable(myCropImageView2, new BitmapDrawable(cropLoadAsyncRunnable.view.getResources(), bitmapFromPathUri));
                    LoadCallback cropSuccessListener = cropLoadAsyncRunnable.listener;
                    if (cropSuccessListener != null) {
                        cropSuccessListener.onSuccess();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception from the reset, decoding or posting goes to postError with the same
            // listener, which may be null.
            MyCropImageView.postError(myCropImageView, this.listener, e);
        } finally {
            // In finally, so isLoading is cleared on success and on failure alike.
            myCropImageView.isLoading.set(false);
        }
    }
}
