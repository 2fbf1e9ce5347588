/*
 * Wraps StateManager.update as a no-argument Kotlin function, so each invoke runs one update on
 * the owner and returns Unit.
 */
package app.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackInvokeAction extends Lambda implements Function0 {
   public final StateManager owner;

   public CallbackInvokeAction(StateManager owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      this.owner.update();
      return Unit.INSTANCE;
   }
}
