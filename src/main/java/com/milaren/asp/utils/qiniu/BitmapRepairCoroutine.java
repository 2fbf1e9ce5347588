package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;

/**
 * Coroutine that passes a repaired bitmap and its task id to the owner's result callback.
 */
@cq.e_2(
   c = "com.milaren.asp.utils.qiniu.ErasePenUpload$downLoadPic$2$getBitmapCallback$2",
   f = "ErasePenUpload.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BitmapRepairCoroutine extends cq.i_2 implements jq.p_2 {
      public final Bitmap bitmap;
      public final String taskId;
      public final ErasePenUpload owner;

      public BitmapRepairCoroutine(ErasePenUpload owner, Bitmap bitmap, String taskId, aq.d_2<? super BitmapRepairCoroutine> completion) {
         super(2, (aq.d_2) completion);
         this.owner = owner;
         this.bitmap = bitmap;
         this.taskId = taskId;
      }

      @Override
      public final aq.d_2<wp.n_2> a(Object value, aq.d_2<?> completion) {
         return (aq.d_2<wp.n_2>) (aq.d_2) new BitmapRepairCoroutine(this.owner, this.bitmap, this.taskId, (aq.d_2) completion);
      }

      @Override
      public final Object x0(Object p1, Object p2) {
         return ((BitmapRepairCoroutine) (Object) this.a((uq.b0_2) p1, (aq.d_2) p2)).l(wp.n_2.a);
      }

      @Override
      public final Object l(Object result) {
         // Rethrows if the value passed in carries a failure.
         wp.i_2.b(result);
         QiniuUploader.ResultCallback onSuccessCall = this.owner.resultCallback;
         // The callback must be set before any download finishes; an unset one throws instead of
         // dropping the result.
         if (onSuccessCall == null) {
            kq.l_2.m("_onSuccessCall");
            throw null;
         }

         onSuccessCall.onResult(QiniuUploader.ProcessType.repair, this.bitmap, this.taskId);
         return wp.n_2.a;
      }
   }
