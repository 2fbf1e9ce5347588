/*
 * Image-load callback that forwards the beautified bitmap to the owning PhotoBeautyTask's
 * callback, or reports the beauty failure through the owner when loading fails.
 */
package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

import app.image.ImageLoader;
import logging.Logger2;

public final class PhotoBeautyBitmapCallback implements ImageLoader.LoadCallback {

    /**
     * 当前对象所依附的实际对象
     */
    public final PhotoBeautyTask owner;

    public PhotoBeautyBitmapCallback(PhotoBeautyTask owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A cancelled status call drops the bitmap without setting bitmapReceived or notifying
        // anyone.
        if (owner.pendingRequest != null && owner.pendingRequest.isCanceled()) {
            Logger2.logLazy(GetBitmapCancelLogBeauty.INSTANCE);
            return;
        }
        // Set before the null check, so the delivery is recorded even when no callback is
        // registered.
        owner.bitmapReceived = true;
        PhotoBeautyTask.PhotoBeautyCallback callback = owner.callback;
        if (callback != null) {
            callback.onSuccess(bitmap);
        }
    }

    @Override
    public void onLoadFailed() {
        owner.notifyError();
    }
}
