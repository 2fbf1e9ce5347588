/*
 * Pairs a Looper with a disposed flag that HandlerWrapper checks before each post, send or
 * removal.
 */
package app.thread;

import android.os.Looper;

import threading.AppContext;

public final class LooperScheduler implements AppContext {
  public final Looper looper;
  public volatile boolean disposed;

  public LooperScheduler(Looper looper) {
    this.looper = looper;
  }

  @Override
  public Looper getLooper() {
    return looper;
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

  @Override
  public void dispose() {
    Looper looper = this.looper;
    if (looper != null) {
      // The flag is raised before quit(), so guards already refuse new work while the looper shuts
      // down. With a null looper, dispose() does nothing and isDisposed() stays false.
      this.disposed = true;
      looper.quit();
    }
  }
}
