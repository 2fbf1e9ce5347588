/*
 * Cancel action for the smoothing upload. It calls PollingImageTask.finish, which shows a failure
 * toast to any listener and dismisses the tip dialog.
 */
package com.milaren.asp.utils.qiniu;

public final class ExquisiteCancelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public final PollingImageTask controller;

      public ExquisiteCancelLambda(PollingImageTask controller) {
         super(0);
         this.controller = controller;
      }

      @Override
      public final Object invoke() {
         this.controller.finish();
         return kotlin.Unit.INSTANCE;
      }
   }
