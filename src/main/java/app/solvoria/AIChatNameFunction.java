/*
 * One-argument callback for AIChatActivity that ignores its argument: it dismisses the loading
 * dialog, reports usage, then starts the free-times check on App.mUsePermissions with an
 * AIChatPointsCheck bound to the activity and false.
 */
package app.solvoria;

import com.milaren.asp.App;
import com.milaren.asp.ui.solvoRia.AIChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AIChatNameFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final AIChatActivity activity;

    public AIChatNameFunction(AIChatActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        activity.getLoadingDialog().dismiss();
        AIChatActivity.reportUsage();
        App.mUsePermissions.checkFreeTimes(new AIChatPointsCheck(activity, false));
        return Unit.INSTANCE;
    }
}
