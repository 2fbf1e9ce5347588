/*
 * Receives the result of an image load for a DepthOfFieldProcessor. A loaded bitmap is delivered
 * through BitmapCallbackCoroutine on the main dispatcher, but only while the processor's loading
 * dialog is still showing. A dismissed dialog counts as a cancelled flow, and the bitmap is then
 * only logged. A failed load dismisses the dialog.
 */
package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

import app.image.ImageLoader;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import logging.Logger2;
import app.screen.ToastUtil;

public final class BitmapLoadListener implements ImageLoader.LoadCallback {

    public final DepthOfFieldProcessor processor;
    public final QiniuUploader.ProcessType callbackType;
    public final String url;

    public BitmapLoadListener(DepthOfFieldProcessor processor, QiniuUploader.ProcessType callbackType, String url) {
        this.processor = processor;
        this.callbackType = callbackType;
        this.url = url;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        DepthOfFieldProcessor me2 = this.processor;
        // Dialog visibility is the cancellation flag, so once CleanupCallback or onLoadFailed
        // dismisses it, any later result is ignored.
        if (!me2.loadingDialog.isShowing()) {
            Logger2.log(BitmapLoadListener$CancelGetBitmapLogger.INSTANCE);
            return;
        }
        // A scope on Dispatchers.Main is built for this launch, so the success callback runs on
        // the main thread whatever thread this method is called on.
        CoroutineContext main = Dispatchers.getMain();
        BitmapLoadListener$BitmapCallbackCoroutine callbackCoroutine = new BitmapLoadListener$BitmapCallbackCoroutine(this.processor, this.callbackType, bitmap, this.url, null);
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(main), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, callbackCoroutine);
        Logger2.log(new BitmapLoadListener$BitmapLogMessage(this.url));
    }

    @Override
    public void onLoadFailed() {
        DepthOfFieldProcessor depthOfFieldProcessor = this.processor;
        // Dismissing here also makes any later onBitmapLoaded for this processor drop its bitmap.
        depthOfFieldProcessor.loadingDialog.dismiss();
        if (depthOfFieldProcessor.loadingDialog.isShowing()) {
            ToastUtil.show("网络连接失败,请请检查网络");
        }
    }
}
