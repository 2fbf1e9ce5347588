/*
 * Adapts a Glide bitmap target to ImageLoader.LoadCallback: a decoded bitmap or a failure is
 * forwarded to the callback, and clears are ignored.
 */
package app.image;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class CallbackTarget extends CustomTarget<Bitmap> {

    /**
     * Must be non-null, because both delivery methods call it directly.
     */
    public final ImageLoader.LoadCallback callback;

    public CallbackTarget(ImageLoader.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        callback.onBitmapLoaded(bitmap);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        callback.onLoadFailed();
    }

    /**
     * The target holds no bitmap reference, so a clear has nothing to release.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {}

}
