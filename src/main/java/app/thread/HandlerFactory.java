package app.thread;

import android.os.Looper;

import threading.AppContext;
import threading.ConfigKey;

public final class HandlerFactory implements ConfigKey {
  /**
   * One scheduler per thread, cached so that repeated calls on the same thread share it.
   */
  public static final ThreadLocal<AppContext> schedulerHolder = new ThreadLocal<>();

  public HandlerWrapper createHandlerWrapper(AppContext scheduler) {
    return new HandlerWrapper(scheduler, null);
  }

  /**
   * Returns the calling thread's scheduler, creating it for the thread's looper on first use.
   */
  public AppContext getScheduler() {
    if (schedulerHolder.get() == null) {
      // myLooper is null on a thread without a looper; the scheduler is still cached, and
      // HandlerWrapper then falls back to the main looper.
      LooperScheduler scheduler = new LooperScheduler(Looper.myLooper());
      schedulerHolder.set(scheduler);
      return scheduler;
    }
    return schedulerHolder.get();
  }
}
