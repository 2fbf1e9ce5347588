package com.milaren.asp.utils.qiniu;

import logger.Logger2;

/**
 * Coroutine that only logs a failed background task.
 */
@cq.e_2(
   c = "com.milaren.asp.utils.qiniu.RemoveBgUtilsNew$mLoadingView$2$1$1$3",
   f = "RemoveBgUtilsNew.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BackgroundTaskFailCoroutine extends cq.i_2 implements jq.p_2 {

      public BackgroundTaskFailCoroutine(aq.d_2<? super BackgroundTaskFailCoroutine> completion) {
         super(2, (aq.d_2) completion);
      }

      @Override
      public final Object l(Object result) {
         wp.i_2.b(result);
         Logger2.logLazy(BackgroundTaskFailLog.INSTANCE);
         return wp.n_2.a;
      }

      @Override
      public final Object x0(Object error, Object completion) {
         // Builds a fresh instance for each call, so the coroutine holds no state between runs.
         return new BackgroundTaskFailCoroutine((aq.d_2) completion).l(wp.n_2.a);
      }

      @Override
      public final aq.d_2<wp.n_2> a(Object value, aq.d_2<?> completion) {
         return (aq.d_2<wp.n_2>) (aq.d_2) new BackgroundTaskFailCoroutine((aq.d_2) completion);
      }
   }
