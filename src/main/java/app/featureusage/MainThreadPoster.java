/*
 * Kotlin two-argument callback that reacts to an integer state. States 0 and 2 each post a
 * runnable to the main looper that calls FeatureUseManager.requestUse again with the stored
 * arguments. State 1 reports 2 to the result callback and, if the flag is set, calls
 * reportPermissions. Any other state does nothing.
 */
package app.featureusage;

import android.os.Handler;
import android.os.Looper;

import com.milaren.asp.bean.UsePermissions;

import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MainThreadPoster extends Lambda<Unit> implements Function2<Integer, Boolean, Unit> {
    public final FeatureUseManager owner;
    public final Function1<Integer, Unit> callback;
    public final boolean flag;
    public final UsePermissions info;
    public final FragmentManager scope;

    @Override
    public final Unit invoke(Integer obj, Boolean obj2) {
        Runnable runnableAlt;
        Handler mainHandler;

        int state = obj.intValue();
        // The Boolean argument is unboxed but otherwise ignored; a null value would throw here.
        obj2.booleanValue();

        FeatureUseManager mgr = owner;
        Function1<Integer, Unit> callback = this.callback;
        boolean flag = this.flag;
        UsePermissions info = this.info;
        FragmentManager scope = this.scope;

		if (state != 0) {
			if (state != 1) {
				if (state == 2) {
					mainHandler = new Handler(Looper.getMainLooper());
					runnableAlt = new ActionRunnableAlt(scope, info, mgr, callback, flag);
                    mainHandler.post(runnableAlt);
				}
			} else {
				// State 1 is turned into result code 2, and the callback runs before the optional
				// reportPermissions call.
				callback.invoke(2);
				if (flag) {
					info.reportPermissions();
				}
			}
		} else {
			mainHandler = new Handler(Looper.getMainLooper());
			runnableAlt = new ActionRunnable(scope, info, mgr, callback, flag);
            mainHandler.post(runnableAlt);
		}

        return Unit.INSTANCE;
    }

    public MainThreadPoster(FragmentManager scope, UsePermissions info, FeatureUseManager owner, Function1<Integer, Unit> callback, boolean flag) {
        super(2);
        this.owner = owner;
        this.callback = callback;
        this.flag = flag;
        this.info = info;
        this.scope = scope;
    }
}
