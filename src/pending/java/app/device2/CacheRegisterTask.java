/*
 * Registers a login callback in the shared CallbackRegistry under the main looper's lock and, if
 * enabled, flushes the writer's buffer. Both steps run in execute, and any failure there is
 * printed, not thrown.
 */
package app.device2;

import android.os.Looper;

import java.util.Vector;

public final class CacheRegisterTask extends BaseTask {
   public final ByteWriter writer;
   public final boolean notifyEnabled;
   public final LoginCallback callback;

   @Override
   public final void execute() {
      try {
         synchronized (Looper.getMainLooper()) {
            LoginCallback callback = this.callback;
            Vector<LoginCallback> registered = CallbackRegistry.callbacks;

            try {
               // Locking the main looper again is allowed because Java monitors are reentrant; the
               // same thread already holds this lock.
               synchronized (Looper.getMainLooper()) {
                  // A null callback is skipped, and the contains check keeps each callback in the
                  // vector at most once even if the task runs twice.
                  if (callback != null) {
                     Vector<LoginCallback> callbacks = CallbackRegistry.callbacks;
                     if (!callbacks.contains(callback)) {
                        callbacks.add(callback);
                     }
                  }
               }
            } catch (Throwable ignored) {
            }
         }

         // The flush runs after the registration lock is released, and only when notifyEnabled was
         // set in the constructor.
         if (this.notifyEnabled) {
            BufferUtil.flush(this.writer.buffer);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   public CacheRegisterTask(ByteWriter writer, LoginCallback callback, boolean notifyEnabled) {
      this.writer = writer;
      this.callback = callback;
      this.notifyEnabled = notifyEnabled;
   }
}
