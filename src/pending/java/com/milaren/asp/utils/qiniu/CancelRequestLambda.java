/*
 * A zero-argument Kotlin function object that, when invoked, changes state on the RemoveBgManager
 * it holds and returns Unit.
 */
package com.milaren.asp.utils.qiniu;

import com.milaren.asp.bean.EncodeResponseBody;

/**
 * Cancel for RemoveBgManager: sets keepLoading and aborts its status request.
 */
public final class CancelRequestLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
      public final RemoveBgManager controller;

      public CancelRequestLambda(RemoveBgManager controller) {
         // Arity 0 tells Kotlin's Lambda base this is a Function0.
         super(0);
         this.controller = controller;
      }

      @Override
      public final Object invoke() {
         RemoveBgManager manager = this.controller;
         manager.keepLoading = true;
         retrofit2.Call<EncodeResponseBody> call = manager.statusCall;
         // With no status call stored, only the flag changes.
         if (call != null) {
            call.cancel();
         }

         // Function0 must return a value, so Unit is returned.
         return kotlin.Unit.INSTANCE;
      }
   }
