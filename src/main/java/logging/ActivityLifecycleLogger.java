/*
 * Receives the lifecycle callbacks of the application it is registered with and logs activity
 * creation and destruction through Logger2. It also keeps the activities list in step with those
 * two events. Created activities are appended and destroyed ones removed, so the list holds
 * activities created and not yet destroyed, in creation order. The pause, resume, save-state,
 * start and stop callbacks only check their arguments for null.
 */
package logging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    public final ArrayList activities = new ArrayList();

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger2.info(new ActivityCreatedLog(activity));
        activities.add(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger2.info(new ActivityDestroyedLog(activity));
        // remove drops the first element equal to the activity; an activity that was never added
        // leaves the list unchanged.
        activities.remove(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
