/*
 * Runnable with the same body as PositionDrawRunnable: it keeps an x,y pair from construction and
 * passes it to the activity's applyPosition each time it runs, on whatever thread runs it.
 */
package app.camera.filter;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PositionUpdateRunnable implements Runnable {
    public final BasePatFilterActivity activity;
    public final int positionX;
    public final int positionY;

    public PositionUpdateRunnable(BasePatFilterActivity activity, int positionX, int positionY) {
        this.activity = activity;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public final void run() {
        BasePatFilterActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.applyPosition(this.positionX, this.positionY);
    }
}
