/*
 * Holds a WorkScheduler, an a0_2 value and a map that starts empty; ScheduleWorkRunnable reads its
 * scheduler and its TAG.
 */
package app.scheduling;

import androidx.lifecycle.a0_2;

import java.util.HashMap;

import app.logging.WorkLogger;

public final class DelayedWorkTracker {
    public static final String TAG = WorkLogger.makeTag("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final a0_2 timer;
    public final HashMap pendingWork;

    public DelayedWorkTracker(WorkScheduler scheduler, a0_2 timer) {
        this.scheduler = scheduler;
        this.timer = timer;
        this.pendingWork = new HashMap();
    }
}
