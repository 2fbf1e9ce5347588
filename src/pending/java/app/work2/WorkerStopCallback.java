/*
 * Runnable that, while holding the monitor of worker.g, reads worker.h. If h is set it passes a
 * Retry result to worker.i.i; otherwise it passes the stored completer to worker.i.k.
 */
package app.work2;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrent.PendingFuture;

public final class WorkerStopCallback implements Runnable {
  public final ConstraintTrackingWorker worker;
  public final PendingFuture completer;

  public WorkerStopCallback(ConstraintTrackingWorker worker, PendingFuture completer) {
    this.worker = worker;
    this.completer = completer;
  }

  @Override
  public void run() {
    // The test of h and the call that follows run under the same monitor, and exactly one of the
    // two calls is made per run.
    synchronized (worker.g) {
      if (worker.h) {
        final ConstraintTrackingWorker worker = this.worker;
        worker.getClass();
        worker.i.i(new ListenableWorker.Result.Retry());
      } else {
        worker.i.k(completer);
      }
    }
  }
}
