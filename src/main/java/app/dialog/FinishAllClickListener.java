/*
 * On click, reads the activity list held by the AppConfig singleton and finishes each entry. Every
 * MainActivity in the list instead gets a MainActivityCoroutine launched on the default
 * dispatcher. A null stack or a null list makes the click do nothing.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.easy.core.AppConfig;
import com.milaren.asp.ui.index.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import logging.ActivityLifecycleLogger;

/**
 * Finishes every open activity except the main one, on which a follow-up task is launched instead.
 */
public final class FinishAllClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Double-checked lazy creation: the second null test inside the lock stops two threads
        // from each building an AppConfig.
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
        ActivityLifecycleLogger stack = config.activityStack;
        if (stack != null) {
            ArrayList activities = stack.activities;
            if (activities != null) {
                for (Activity activity : (ArrayList<Activity>) activities) {
                    if (activity instanceof MainActivity) {
                        // A fresh scope is created per launch, so the coroutine is not bound to
                        // any screen's lifecycle; continue keeps MainActivity from being finished.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityCoroutine(activity, null));
                        continue;
                    }
                    activity.finish();
                }
            }
        }
    }
}
