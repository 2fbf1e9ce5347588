/*
 * Runnable that, when run, passes its five stored values on to FeatureUseManager.requestUse.
 * MainThreadPoster builds one for state 0 and posts it to the main looper, so requestUse then runs
 * on the main thread.
 */
package app.featureusage;

import com.milaren.asp.bean.UsePermissions;

import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final FeatureUseManager receiver;
    public final UsePermissions bean;
    public final FragmentManager scope;
    public final boolean flag;
    public final Function1<Integer, Unit> call;

    @Override
    public final void run() {
        // Each check throws before requestUse is reached if the manager, permissions or callback
        // field is null. The fragment manager and the flag are passed on without a check.
        FeatureUseManager mgr = receiver; Intrinsics.checkNotNullParameter(mgr, "$this_run");;
        UsePermissions info = bean; Intrinsics.checkNotNullParameter(info, "$usePermissions");;
        Function1<Integer, Unit> callback = call; Intrinsics.checkNotNullParameter(callback, "$call");;
        mgr.requestUse(info, scope, flag, callback);
    }

    public ActionRunnable(FragmentManager scope, UsePermissions bean, FeatureUseManager receiver, Function1<Integer, Unit> call, boolean flag) {
        this.receiver = receiver;
        this.bean = bean;
        this.scope = scope;
        this.flag = flag;
        this.call = call;
    }
}
