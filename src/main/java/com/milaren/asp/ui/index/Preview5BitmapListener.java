/*
 * ImageLoader callback that passes a loaded bitmap to Preview5Activity's companion
 * saveBitmapToAlbum with the stored activity; ConfirmClickListener creates it.
 */
package com.milaren.asp.ui.index;

import android.graphics.Bitmap;

import app.image.ImageLoader;

public final class Preview5BitmapListener implements ImageLoader.LoadCallback {
    
    public final Preview5Activity activity;

    public Preview5BitmapListener(Preview5Activity preview5Activity) {
        this.activity = preview5Activity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Preview5Activity.Companion.saveBitmapToAlbum(this.activity, bitmap);
    }

    /**
     * Load failures are dropped without saving or telling the user.
     */
    @Override
    public final void onLoadFailed() {
    }
}
