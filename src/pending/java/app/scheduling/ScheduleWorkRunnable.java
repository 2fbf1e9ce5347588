/*
 * When run, logs the work spec's id under DelayedWorkTracker's tag and then passes the spec to
 * that tracker's scheduler.
 */
package app.scheduling;

import androidx.work.impl.model.WorkSpec;

import app.logging.WorkLogger;

public final class ScheduleWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleWorkRunnable(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec) {
        this.tracker = delayedWorkTracker;
        this.workSpec = workSpec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkLogger.getInstance().log(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        // The log line comes before scheduling, so it appears even if schedule throws.
        this.tracker.scheduler.schedule(this.workSpec);
    }
}
