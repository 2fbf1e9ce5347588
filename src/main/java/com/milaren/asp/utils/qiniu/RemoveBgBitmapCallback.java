/*
 * Receives the loaded result image of a PollingImageTask, converts it to an OpenCV Mat for the
 * owner's listener and then dismisses the owner's dialog; a failed load calls owner.finish().
 */
package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

import dialog.BaseDialogFragment;
import app.image.ImageLoader;
import imageconvert.ImageConverter;
import logging.Logger2;
import org.opencv.core.Mat;

public final class RemoveBgBitmapCallback implements ImageLoader.LoadCallback {

    /**
     * 当前对象所依附的实际对象
     */
    public final PollingImageTask owner;

    /**
     * 完成回调函数
     *
     * @param bitmap 加载完成后的bitmap
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A cancelled call drops the bitmap and leaves the dialog open.
        if (owner.pendingCall != null && owner.pendingCall.isCanceled()) {
            Logger2.logLazy(GetBitmapCancelLog.INSTANCE);
            return;
        }
        // Conversion runs even when no listener is set.
        Mat mat = ImageConverter.bitmapToMat(2, bitmap);
        PollingImageTask.ResultListener listener = owner.listener;
        if (listener != null) {
            listener.onResult(mat);
        }
        // Dismissed only after the listener has run.
        BaseDialogFragment dialog = owner.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 加载失败处理
     */
    @Override
    public void onLoadFailed() {
        owner.finish();
    }

    public RemoveBgBitmapCallback(PollingImageTask owner) {
        this.owner = owner;
    }
}
