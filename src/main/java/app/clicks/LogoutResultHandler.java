/*
 * Activity result callback for the account screen. It logs out only when the returned intent
 * carries the boolean extra "key" set to true, and then calls the view model's logout with false.
 * The result code is never checked. A result with no intent, a missing extra or a false extra does
 * nothing.
 */
package app.clicks;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutResultHandler extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    public final UserCenterFragment fragment;

    public LogoutResultHandler(UserCenterFragment userCenterFragment) {
        super(1);
        this.fragment = userCenterFragment;
    }

    @Override
    public final Unit invoke(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "it");
        Intent data = activityResult.getData();
        if (data != null) {
            // getBooleanExtra defaults to false, so an intent without this extra falls through
            // without logging out.
            if (data.getBooleanExtra("key", false)) {
                Log.i("closeAccount", "loginOut");
                this.fragment.getViewModel().logout(false);
            }
        }
        return Unit.INSTANCE;
    }
}
