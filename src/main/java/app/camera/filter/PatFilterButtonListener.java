/*
 * One click listener class shared by three buttons, chosen by the action passed to the
 * constructor. Action 0 remembers the current lens and opens the filter panel, action 1 delegates
 * to handleMenuClick, and any other value puts both primary and secondary seek bars back to 50.
 */
package app.camera.filter;

import android.view.View;
import android.widget.ProgressBar;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PatFilterButtonListener implements android.view.View.OnClickListener {
    public final int action;
    public final BasePatFilterActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // currentLens is copied into savedLens before the panel switch, so the value at
                // the moment of the click is what gets kept.
                activity.savedLens = activity.currentLens;
                activity.switchPanel(BasePatFilterActivity.PanelState.FILTER);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.handleMenuClick();
                return;
            // Covers every action other than 0 and 1.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProgressBar progressBar = activity.primarySeekBar;
                Intrinsics.checkNotNull(progressBar);
                // Both bars are set to the same middle value, so the two stay in step after the
                // reset.
                progressBar.setProgress(50);
                ProgressBar progressBar2 = activity.secondarySeekBar;
                Intrinsics.checkNotNull(progressBar2);
                progressBar2.setProgress(50);
                return;
        }
    }

    public PatFilterButtonListener(BasePatFilterActivity basePatFilterActivity, int action) {
        this.action = action;
        this.activity = basePatFilterActivity;
    }
}
