/*
 * Holds a Kotlin callback together with an enabled flag, a lock object and an initially empty
 * list; enabled starts false.
 */
package app.task;

import java.util.ArrayList;

import holders.RunnableHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackCallbackHolder {

   public final Function0<Unit> callback;
   public boolean enabled;
   public final Object lock;
   public final ArrayList callbacks;


   public BackCallbackHolder(RunnableHolder executor, Function0<Unit> callback) {
      super();
      this.callback = callback;
      this.lock = new Object();
      this.callbacks = new ArrayList<>();
   }
}
