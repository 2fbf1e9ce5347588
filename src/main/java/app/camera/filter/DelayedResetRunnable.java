/*
 * Deferred task that zeroes the activity's pendingResetCount and then calls resetPosition with the
 * coordinates captured at construction. The counter is cleared before the reset runs, so
 * resetPosition already sees it at zero.
 */
package app.camera.filter;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedResetRunnable  implements Runnable {
    public final BasePatFilterActivity activity;
    public final int posX;
    public final int posY;

    @Override // java.lang.Runnable
    public final void run() {
        BasePatFilterActivity basePatFilterActivity = activity;
        Intrinsics.checkNotNullParameter(basePatFilterActivity, "this$0");
        basePatFilterActivity.pendingResetCount = 0;
        basePatFilterActivity.resetPosition(posX, posY);
    }

    public DelayedResetRunnable(BasePatFilterActivity basePatFilterActivity, int posX, int posY) {
        this.activity = basePatFilterActivity;
        this.posX = posX;
        this.posY = posY;
    }
}
