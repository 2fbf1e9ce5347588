/*
 * Delivers a downloaded bitmap to ErasePenUpload's success callback as a repair result tagged with
 * the task id. BitmapDownloadCallback launches it on the main dispatcher, and it finishes in one
 * step without suspending.
 */
package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.milaren.asp.utils.qiniu.ErasePenUpload$downLoadPic$2$getBitmapCallback$2",
   f = "ErasePenUpload.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BitmapRepairCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
      public final Bitmap bitmap;
      public final String taskId;
      public final ErasePenUpload owner;

      public BitmapRepairCoroutine(ErasePenUpload owner, Bitmap bitmap, String taskId, kotlin.coroutines.Continuation<? super BitmapRepairCoroutine> completion) {
         super(2, (kotlin.coroutines.Continuation) completion);
         this.owner = owner;
         this.bitmap = bitmap;
         this.taskId = taskId;
      }

      @Override
      public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
         // Each start builds a new instance with the same owner, bitmap and task id. The captured
         // values are therefore fixed when BitmapDownloadCallback constructs it.
         return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BitmapRepairCoroutine(this.owner, this.bitmap, this.taskId, (kotlin.coroutines.Continuation) completion);
      }

      @Override
      public final Object invoke(Object p1, Object p2) {
         return ((BitmapRepairCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         kotlin.ResultKt.throwOnFailure(result);
         QiniuUploader.ResultCallback onSuccessCall = this.owner.getOnSuccessCallback();
         // A null callback means it was never set. In that case this throws the
         // uninitialized-property exception naming _onSuccessCall instead of delivering, so the
         // callback must be registered before a download completes.
         if (onSuccessCall == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_onSuccessCall");
            throw null;
         }

         onSuccessCall.onResult(QiniuUploader.ProcessType.repair, this.bitmap, this.taskId);
         return kotlin.Unit.INSTANCE;
      }
   }
