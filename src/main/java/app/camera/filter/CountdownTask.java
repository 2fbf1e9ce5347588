/*
 * TimerTask that lowers the activity's countdown by one on each run and hands the visible update
 * to the main thread through ActionTask mode 5.
 */
package app.camera.filter;

import app.task.ActionTask;
import com.milaren.asp.databinding.ActivityPatFilterBinding;
import com.milaren.asp.ui.pat.BasePatFilterActivity;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public static final int initialValue = 0;
    public final BasePatFilterActivity<ActivityPatFilterBinding> activity;

    public CountdownTask(BasePatFilterActivity<ActivityPatFilterBinding> activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BasePatFilterActivity<ActivityPatFilterBinding> activity = this.activity;
        int remaining = activity.countdown - 1;
        activity.countdown = remaining;
        // The timer is cancelled once the count drops below zero, e.g. 0 becomes -1; the UI task
        // is still posted for that last tick.
        if (remaining < 0) {
            activity.countdownTimer.cancel();
        }
        // TimerTask runs on the timer's own thread, so view work must go through runOnUiThread.
        activity.runOnUiThread(new ActionTask(5, activity));
    }
}
