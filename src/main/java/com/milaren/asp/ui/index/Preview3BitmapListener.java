/*
 * ImageLoader callback that hands a loaded bitmap to Preview3Activity.saveBitmapToAlbum along with
 * the stored activity.
 */
package com.milaren.asp.ui.index;

import android.graphics.Bitmap;

import app.image.ImageLoader;

public final class Preview3BitmapListener implements ImageLoader.LoadCallback {

    public final Preview3Activity activity;

    public Preview3BitmapListener(Preview3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Preview3Activity.saveBitmapToAlbum(this.activity, bitmap);
    }

    /**
     * A failed load is ignored: nothing is saved and no message is shown.
     */
    @Override
    public final void onLoadFailed() {
    }
}
