/*
 * Kotlin one-argument function bound to a StateManager that receives a back event; when the
 * manager has no current callback, it scans the callbacks deque from the newest end backward and
 * stops at the first enabled entry.
 */
package app.task;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArrayDeque;

public final class FindEnabledFunction extends Lambda implements Function1 {
   public final StateManager owner;

   public FindEnabledFunction(StateManager owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object event) {
      // The cast throws ClassCastException for a non-BackEvent argument, and a null event fails
      // the named-parameter check.
      Intrinsics.checkNotNullParameter((BackEvent)event, "backEvent");
      StateManager manager = this.owner;
      if (manager.current == null) {
         ArrayDeque<OnBackPressedCallback> callbacks = manager.callbacks;
         // Starting the iterator at size makes previous() walk from the last-added callback to the
         // first.
         ListIterator<OnBackPressedCallback> iterator = callbacks.listIterator(callbacks.size());

         while(iterator.hasPrevious()) {
            OnBackPressedCallback callback = iterator.previous();
            if (callback.enabled) {
               break;
            }
         }
      }

      return Unit.INSTANCE;
   }
}
