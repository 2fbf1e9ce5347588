/*
 * Runs one of two deferred actions on an AIChatActivity, chosen by the action code fixed at
 * construction: code 0 refreshes views, options and send state in that order, while any other code
 * hands the activity to scheduleRefresh.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;

public final class AIChatDelayedRunnable implements Runnable {
    public final int action;
    public final AIChatActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.updateViews();
                activity.updateOptions();
                activity.updateSendState();
                break;
            default:
                AIChatActivity.scheduleRefresh(activity);
                break;
        }
    }

    public AIChatDelayedRunnable(AIChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
