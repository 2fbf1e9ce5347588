package app.task;

import com.milaren.asp.ui.pat.BasePatFilterActivity;

/**
 * Work posted to the UI thread, chosen by kind; kind 5 is one tick of a pat screen's recording
 * countdown (CountdownTask).
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                BasePatFilterActivity<?> activity = (BasePatFilterActivity<?>) target;
                // A tick that comes after the recording ended changes nothing.
                if (!activity.isRecording) {
                    return;
                }
                // The time recorded is what the countdown has used up; at 0 the recording ends.
                activity.recordSeconds = activity.maxRecordTime - activity.countdown;
                activity.updateRecordTime(activity.recordSeconds);
                if (activity.countdown <= 0) {
                    activity.stopRecording();
                }
                break;
            }
        }
    }
}
