/*
 * Builds the log text for an activity's creation, naming the activity by its local class name; the
 * string is assembled only when invoke() is called.
 */
package logging;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreatedLog extends Lambda<Object> implements Function0<Object> {
    public final Activity activity;

    public ActivityCreatedLog(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return "ActivityLifecycle -> onActivityCreated  " + activity.getLocalClassName();
    }
}
