/*
 * Decorates an Intent for a contest entry. Invoking it marks the Intent as a contest launch with a
 * fixed source title, then hands it to the wrapped configure function.
 */
package app.ui.listeners;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AiShiPaiIntentConfigurer extends Lambda implements Function1 {
    public final Function1<Intent, Unit> configure;

    public AiShiPaiIntentConfigurer(Function1<? super Intent, Unit> configure) {
        super(1);
        this.configure = (Function1<Intent, Unit>) configure;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent gotoPat = (Intent) obj;
        gotoPat.putExtra("isAiShiPaiContest", true);
        gotoPat.putExtra("aiShiPaiContestSourceTitle", "\u4e00\u952e\u7cbe\u62cd");
        // The wrapped function runs after the extras are set, so it sees them and can overwrite
        // either one.
        this.configure.invoke(gotoPat);
        return Unit.INSTANCE;
    }
}
