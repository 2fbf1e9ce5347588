/*
 * Adapts a no-argument callback into a Kotlin function object. invoke runs the wrapped callback
 * and then returns Unit.
 */
package com.milaren.asp.utils.qiniu;

public final class CallbackWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

      public CallbackWrapper(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
         super(0);
         this.callback = callback;
      }

      @Override
      public final Object invoke() {
         this.callback.invoke();
         return kotlin.Unit.INSTANCE;
      }
   }
