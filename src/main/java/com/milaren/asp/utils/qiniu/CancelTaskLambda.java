/*
 * Cancellation action for a PollingImageTask. It marks the task cancelled, then cancels the
 * in-flight status request if there is one. A cancelled pendingCall makes checkStatus log and stop
 * instead of polling again.
 */
package com.milaren.asp.utils.qiniu;

import com.milaren.asp.bean.EncodeResponseBody;

public final class CancelTaskLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public final PollingImageTask controller;

      public CancelTaskLambda(PollingImageTask controller) {
         super(0);
         this.controller = controller;
      }

      @Override
      public final Object invoke() {
         PollingImageTask task = this.controller;
         task.cancelled = true;
         retrofit2.Call<EncodeResponseBody> call = task.pendingCall;
         if (call != null) {
            call.cancel();
         }

         return kotlin.Unit.INSTANCE;
      }
   }
