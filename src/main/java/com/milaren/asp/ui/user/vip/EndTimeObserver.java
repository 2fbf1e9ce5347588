/*
 * Adapts a Kotlin one-argument function, here an EndTimeToggle, to the androidx LiveData Observer
 * interface, so onChanged forwards each value straight to that function. Equality and hash code
 * are based on the wrapped function, so two observers wrapping equal functions compare equal.
 */
package com.milaren.asp.ui.user.vip;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class EndTimeObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public EndTimeObserver(EndTimeToggle toggle) {
      this.function = toggle;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      // Any object that is both an Observer and a FunctionAdapter matches when its delegate equals
      // this one's. A null argument fails the instanceof test and gives false.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final Function1 getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
