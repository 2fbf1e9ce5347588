/*
 * Receives the result of an image download for ErasePenUpload. On success it hands the bitmap to
 * BitmapRepairCoroutine on the main thread, unless the loading dialog was cancelled. On failure it
 * shows a network toast unless cancelled. The dialog is dismissed on every path except a success
 * that arrives after cancelling.
 */
package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

import app.image.ImageLoader;
import logging.Logger2;
import app.screen.ToastUtil;

public final class BitmapDownloadCallback implements ImageLoader.LoadCallback {
      public final ErasePenUpload owner;
      public final String taskId;

      public BitmapDownloadCallback(ErasePenUpload owner, String taskId) {
         this.owner = owner;
         this.taskId = taskId;
      }

      @Override
      public final void onBitmapLoaded(Bitmap bitmap) {
         kotlin.jvm.functions.Function0 message;
         if (this.owner.getLoadingDialog().cancelled) {
            message = BitmapCancelledLog.INSTANCE;
         } else {
            this.owner.getLoadingDialog().dismiss();
            // The main dispatcher makes the success callback in BitmapRepairCoroutine run on the
            // UI thread after the dialog is gone.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BitmapRepairCoroutine(this.owner, bitmap, this.taskId, null));
            message = new BitmapLogMessage(this.taskId);
         }

         Logger2.logLazy(message);
      }

      @Override
      public final void onLoadFailed() {
         if (!this.owner.getLoadingDialog().cancelled) {
            ToastUtil.show("网络连接失败,请请检查网络");
         }

         this.owner.getLoadingDialog().dismiss();
      }
   }
