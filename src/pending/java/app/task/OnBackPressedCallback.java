/*
 * Abstract base for back handlers; subclasses supply handleBackPressed, and the enabled flag is
 * what the StateManager functions test when scanning for a handler.
 */
package app.task;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OnBackPressedCallback {
   public boolean enabled;
   public final CopyOnWriteArrayList<Cancellable> cancellables;
   public Function0<Unit> enabledCallback;

   public OnBackPressedCallback(boolean enabled) {
      super();
      this.enabled = enabled;
      // A copy-on-write list lets iteration run while entries are added or removed.
      this.cancellables = new CopyOnWriteArrayList<>();
   }

   public abstract void handleBackPressed();
}
