/*
 * Passes the bitmap loaded for saving on the preview screen, with the activity, to
 * PreviewActivity's companion onBitmapSaved; a failed load does nothing.
 */
package com.milaren.asp.ui.index;

import android.graphics.Bitmap;

import app.image.ImageLoader;

public final class SaveBitmapCallback implements ImageLoader.LoadCallback {

    public final PreviewActivity activity;

    public SaveBitmapCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        PreviewActivity.Companion.onBitmapSaved(activity, bitmap);
    }

    @Override
    public void onLoadFailed() {
        // 加载失败时不做处理。
    }
}
