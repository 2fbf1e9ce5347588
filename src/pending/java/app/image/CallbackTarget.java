package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * This is a named version of the targets ImageLoader otherwise writes inline, so it can be reused
 * by loadBitmapForActivity.
 */
public final class CallbackTarget extends ie.c_2<Bitmap> {

    public final ImageLoader.LoadCallback callback;

    public CallbackTarget(ImageLoader.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void c(Object resource) {
        // The cast assumes the request was built for Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        callback.onBitmapLoaded(bitmap);
    }

    @Override
    public final void f(Drawable errorDrawable) {
        callback.onLoadFailed();
    }

    @Override
    public final void j(Drawable placeholder) {}

}
