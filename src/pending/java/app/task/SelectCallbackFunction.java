/*
 * Handles a back event by making the most recently added enabled callback the manager's current
 * one, or null when none is enabled. Example: with callbacks [A enabled, B disabled, C disabled]
 * the scan visits C, then B, then A and selects A.
 */
package app.task;

import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArrayDeque;

public final class SelectCallbackFunction extends Lambda implements Function1 {
   public final StateManager owner;


   public SelectCallbackFunction(StateManager owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object event) {
      Intrinsics.checkNotNullParameter((BackEvent)event, "backEvent");
      StateManager manager = this.owner;
      ArrayDeque<OnBackPressedCallback> callbacks = manager.callbacks;
      ListIterator<OnBackPressedCallback> iterator = callbacks.listIterator(callbacks.size());

      // last enabled callback, or null when there is none
      OnBackPressedCallback found;
      do {
         if (!iterator.hasPrevious()) {
            found = null;
            break;
         }

         found = iterator.previous();
      } while (!found.enabled);

      // Overwrites any earlier selection, including setting null when nothing is enabled.
      manager.current = found;
      return Unit.INSTANCE;
   }
}
