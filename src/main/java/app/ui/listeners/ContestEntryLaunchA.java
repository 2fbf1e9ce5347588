/*
 * Deferred action that starts a contest entry when invoked with no arguments. It wraps the stored
 * Intent callback in the contest-flag configurer and asks ContestNavigator to launch the entry for
 * the stored key and activity with a fixed entry code.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.milaren.asp.ui.index.ContestNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContestEntryLaunchA extends Lambda implements Function0 {
    public final ContestNavigator launcher;
    public final String key;
    public final Activity activity;
    public final Function1<Intent, Unit> callback;

    public ContestEntryLaunchA(ContestNavigator launcher, String key, Activity activity, Function1<Intent, Unit> callback) {
        super(0);
        this.launcher = launcher;
        this.key = key;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // A new configurer is built on each invocation, so the contest extras are applied before
        // the caller's callback every time the entry launches.
        AiShiPaiIntentConfigurer configurer = new AiShiPaiIntentConfigurer(callback);
        ContestNavigator.launchEntry(key, activity, "E_0215", configurer);
        return Unit.INSTANCE;
    }
}
