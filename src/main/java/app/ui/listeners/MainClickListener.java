/*
 * Click handler for MainActivity whose behaviour is chosen by mode. Mode 0 opens LoginActivity
 * when there is no access token and BackgroundTasksActivity otherwise. Every other mode switches
 * to the index tab.
 */
package app.ui.listeners;

import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import com.milaren.asp.ui.index.MainActivity;
import com.milaren.asp.ui.user.LoginActivity;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityNavigator;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int defaultValue = MainActivity.DEFAULT_VALUE;

                MainActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                App.Companion.getClass();
                String str = App.accessToken;
                // A null or empty App.accessToken counts as logged out. For example, "" opens
                // LoginActivity, while any non-empty token opens BackgroundTasksActivity.
                ActivityNavigator.startActivity(this$0, (str == null || str.length() == 0 ? 1 : 0) != 0 ? LoginActivity.class : BackgroundTasksActivity.class);
                break;
            }
            default: {
                int defaultValue = MainActivity.DEFAULT_VALUE;

                MainActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");

                this$02.showIndexTab();
                break;
            }
        }
    }
}
