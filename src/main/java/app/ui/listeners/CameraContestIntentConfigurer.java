/*
 * Applies the same decoration as the other contest configurer, differing only in the fixed
 * source-title text. Invoking it puts the contest flag and title extras on the Intent, then passes
 * it on to the wrapped configure function.
 */
package app.ui.listeners;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraContestIntentConfigurer extends Lambda implements Function1 {
    public final Function1<Intent, Unit> configure;

    public CameraContestIntentConfigurer(Function1<? super Intent, Unit> configure) {
        super(1);
        this.configure = (Function1<Intent, Unit>) configure;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent gotoPat = (Intent) obj;
        gotoPat.putExtra("isAiShiPaiContest", true);
        gotoPat.putExtra("aiShiPaiContestSourceTitle", "\u5c0f\u7231\u76f8\u673a");
        // Called last, so the caller's own extras are added on top of these two and may replace
        // them.
        this.configure.invoke(gotoPat);
        return Unit.INSTANCE;
    }
}
