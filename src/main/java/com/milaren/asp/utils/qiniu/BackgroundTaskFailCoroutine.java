/*
 * A suspend block that first rethrows any failure carried in its input result. Otherwise it logs
 * the BackgroundTaskFailLog message lazily and finishes with Unit, without ever suspending.
 */
package com.milaren.asp.utils.qiniu;

import logging.Logger2;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.milaren.asp.utils.qiniu.RemoveBgUtilsNew$mLoadingView$2$1$1$3",
   f = "RemoveBgUtilsNew.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BackgroundTaskFailCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

      public BackgroundTaskFailCoroutine(kotlin.coroutines.Continuation<? super BackgroundTaskFailCoroutine> completion) {
         super(2, (kotlin.coroutines.Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         kotlin.ResultKt.throwOnFailure(result);
         Logger2.logLazy(BackgroundTaskFailLog.INSTANCE);
         return kotlin.Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object error, Object completion) {
         // The error argument is ignored. A fresh instance runs at once with Unit, so the log call
         // happens synchronously on the calling thread.
         return new BackgroundTaskFailCoroutine((kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
      }

      @Override
      public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
         // The value argument is ignored. Each start gets its own instance bound to the given
         // completion.
         return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new BackgroundTaskFailCoroutine((kotlin.coroutines.Continuation) completion);
      }
   }
