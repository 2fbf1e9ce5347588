/*
 * Click listener that clears the app's tracked activity list, with the behavior chosen by the
 * action code fixed at construction. Both branches first make sure the AppConfig singleton exists,
 * then walk config.activityStack.activities. Code 0 finishes every activity except MainActivity
 * instances, which are each passed to a MainActivityCoroutine on the default dispatcher. Any other
 * code sets AppState.pageIndex to 1 and finishes every non-main activity, leaving MainActivity as
 * it is.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import kotlin.collections.CollectionsKt;
import com.easy.core.AppConfig;
import com.milaren.asp.ui.index.MainActivity;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import logging.ActivityLifecycleLogger;
import media.AppState;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FinishActivitiesListener implements View.OnClickListener {
    public final int action;

    public FinishActivitiesListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Double-checked locking: the outer test skips the lock once the instance exists.
                // The second test inside the lock stops two threads that both saw null from each
                // creating one.
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                AppConfig config = AppConfig.instance;
                Intrinsics.checkNotNull(config);
                ActivityLifecycleLogger activityStack = config.activityStack;
                // A missing stack or activity list ends the click with nothing finished.
                if (activityStack != null) {
                    ArrayList activities = activityStack.activities;
                    if (activities != null) {
                        // Example: for [A, MainActivity, B] the loop finishes A and B and launches
                        // one coroutine for the main page.
                        for (Activity activity : (ArrayList<Activity>) activities) {
                            if (activity instanceof MainActivity) {
                                // the main page is handed to a coroutine instead of being finished
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityCoroutine(activity, null));
                                continue;
                            }
                            activity.finish();
                        }
                    }
                }
                break;
            }

            default: {
                // The page index is set before the singleton check, so it changes even when no
                // activity list exists.
                AppState.pageIndex.setValue(1);
                if (AppConfig.instance == null) {
                    synchronized (AppConfig.class) {
                        if (AppConfig.instance == null) {
                            AppConfig.instance = new AppConfig();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                AppConfig config = AppConfig.instance;
                Intrinsics.checkNotNull(config);
                ActivityLifecycleLogger activityStack = config.activityStack;
                if (activityStack != null && activityStack.activities != null) {
                    Iterable holder = activityStack.activities;
                    for (Object o : holder) {
                        Activity activity = (Activity) o;
                        if (!(activity instanceof MainActivity)) {
                            activity.finish();
                        }
                    }
                }
                break;
            }
        }
    }
}
