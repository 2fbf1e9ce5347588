/*
 * Click listener shared by two buttons, chosen by action. Action 0 sends a user without a token to
 * LoginActivity and otherwise opens SimpleSettingActivity through ActivityNavigator with the no-op
 * UnitCallback. Any other action lowers progressBar by one step.
 */
package app.camera.filter;

import android.content.Intent;
import android.widget.ProgressBar;

import com.milaren.asp.App;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import com.milaren.asp.ui.pat.BasePatFilterActivity.UnitCallback;
import com.milaren.asp.ui.pat.SimpleSettingActivity;
import com.milaren.asp.ui.user.LoginActivity;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityNavigator;

public final class PatFilterClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final BasePatFilterActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An empty accessToken counts as logged out; no settings screen opens in that
                // case.
                if (App.accessToken.length() == 0) {
                    activity.startActivity(new Intent(activity.getContext(), LoginActivity.class));
                    return;
                }
                // The return above makes login and settings exclusive for a single click.
                ActivityNavigator.startActivity(activity, SimpleSettingActivity.class, null, UnitCallback.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProgressBar progressBar = activity.progressBar;
                Intrinsics.checkNotNull(progressBar);
                ProgressBar progressBar2 = activity.progressBar;
                Intrinsics.checkNotNull(progressBar2);
                // Reads and writes the same bar: at 37 it becomes 36. ProgressBar clamps to its
                // minimum, so repeated clicks at the minimum leave it there.
                progressBar.setProgress(progressBar2.getProgress() - 1);
                return;
        }
    }

    public PatFilterClickListener(BasePatFilterActivity basePatFilterActivity, int action) {
        this.action = action;
        this.activity = basePatFilterActivity;
    }
}
