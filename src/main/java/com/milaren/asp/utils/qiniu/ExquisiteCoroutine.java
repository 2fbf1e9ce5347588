/*
 * Prepares a bitmap for the smoothing upload on the IO dispatcher and starts it. The source is
 * shrunk so its longer side is at most 2028 px, then copied onto an opaque white ARGB_8888 canvas.
 * The copy goes to PollingImageTask.uploadBitmap as AIBeautifySrc. The returned URL is handed to
 * ExquisiteResultLambda, and a cancel is handed to ExquisiteCancelLambda.
 */
package com.milaren.asp.utils.qiniu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.milaren.asp.utils.qiniu.ExquisiteUtils12$doExquisite$2",
   f = "ExquisiteUtils12.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ExquisiteCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
      public final String template;
      public final Bitmap bitmap;
      // Holds the strength value that doExquisite passes in this position. It is forwarded as
      // ExquisiteResultLambda's strength.
      public final String taskId;
      public final int height;
      public final int width;
      public final PollingImageTask controller;

      public ExquisiteCoroutine(PollingImageTask controller, Bitmap bitmap, String taskId, int width, int height, String template, kotlin.coroutines.Continuation<? super ExquisiteCoroutine> completion) {
         super(2, (kotlin.coroutines.Continuation) completion);
         this.controller = controller;
         this.bitmap = bitmap;
         this.taskId = taskId;
         this.width = width;
         this.height = height;
         this.template = template;
      }

      @Override
      public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
         return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ExquisiteCoroutine(this.controller, this.bitmap, this.taskId, this.width, this.height, this.template, (kotlin.coroutines.Continuation) completion);
      }

      @Override
      public final Object invoke(Object p1, Object p2) {
         return ((ExquisiteCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object value) {
         kotlin.ResultKt.throwOnFailure(value);
         Bitmap source = this.bitmap;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "src");
         int maxSide = Math.max(source.getWidth(), source.getHeight());
         Bitmap scaled = source;
         // limit the longer side to 2028 px
         if (maxSide > 2028) {
            // Example: 4056 x 3042 gives scale 0.5 and a 2028 x 1521 result. The aspect ratio is
            // kept because both sides use the same factor.
            float scale = 2028.0F / maxSide;
            int scaledW = (int)((float)source.getWidth() * scale);
            // Truncation can reach 0 for a very thin image. For example, 10000 x 3 makes the
            // height 0.6, which truncates to 0. Each side is therefore clamped to at least 1,
            // which createScaledBitmap requires.
            int safeW = scaledW < 1 ? 1 : scaledW;
            int scaledH = (int)((float)source.getHeight() * scale);
            int safeH = scaledH < 1 ? 1 : scaledH;
            scaled = Bitmap.createScaledBitmap(source, safeW, safeH, true);
         }

         kotlin.jvm.internal.Intrinsics.checkNotNull(scaled);
         Bitmap result = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
         Canvas canvas = new Canvas(result);
         // Color -1 is opaque white, so transparent pixels in the source become white in the
         // uploaded picture.
         canvas.drawColor(-1);
         // The source and destination rectangles are equal, so drawing copies pixels without
         // resizing.
         Rect src = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
         Rect dst = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         paint.setFilterBitmap(true);
         paint.setDither(true);
         canvas.drawBitmap(scaled, src, dst, paint);
         Bitmap bitmap = result;
         // The retry count starts at 0.
         this.controller.uploadBitmap(bitmap, QiniuUploader.ProcessType.AIBeautifySrc, new ExquisiteResultLambda(this.controller, this.taskId, this.width, this.height, this.template), new ExquisiteCancelLambda(this.controller), 0);
         return kotlin.Unit.INSTANCE;
      }
   }
