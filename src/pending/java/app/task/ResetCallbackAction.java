/*
 * No-argument Kotlin function that clears the manager's current callback; before clearing, when no
 * current callback is set, it walks the callbacks deque from newest to oldest and stops at the
 * first enabled one.
 */
package app.task;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArrayDeque;

public final class ResetCallbackAction extends Lambda implements Function0 {
   public final StateManager owner;

   public ResetCallbackAction(StateManager owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      StateManager manager = this.owner;
      if (manager.current == null) {
         ArrayDeque<OnBackPressedCallback> callbacks = manager.callbacks;
         ListIterator<OnBackPressedCallback> iterator = callbacks.listIterator(callbacks.size());

         while(iterator.hasPrevious()) {
            OnBackPressedCallback callback = iterator.previous();
            if (callback.enabled) {
               break;
            }
         }
      }

      // Runs whether or not a current callback was set, so after invoke current is always null.
      manager.current = null;
      return Unit.INSTANCE;
   }
}
