/*
 * Runs a looper thread that builds one LooperScheduler over its own looper. Once the looper is
 * ready, it hands that scheduler to the optional listener on the new thread.
 */
package app.thread;

import android.os.HandlerThread;

import threading.AppContext;
import threading.HandlerReadyListener;

public final class CallbackHandlerThread extends HandlerThread {
  public final Object lock;
  public final HandlerReadyListener listener;
  public volatile AppContext handler;

  public CallbackHandlerThread(String name, int priority, HandlerReadyListener listener) {
    super(name, priority);
    this.lock = new Object();
    this.listener = listener;
  }

  public AppContext getHandler() {
    // Double-checked locking on the volatile field means only one scheduler is built. getLooper()
    // blocks until the thread's looper exists, so call this only after start().
    if (handler == null) {
      synchronized (lock) {
        if (handler == null) {
          handler = new LooperScheduler(getLooper());
        }
      }
    }
    return handler;
  }

  @Override
  public void onLooperPrepared() {
    handler = getHandler();
    if (listener != null) {
      listener.onHandlerReady(handler);
    }
  }

  @Override
  public void start() {
    super.start();
  }
}
