/*
 * Turns a fling gesture on a WheelView into scrolling by scheduling a ScrollRunnable with the
 * fling's vertical velocity.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

import scroll.ScrollRunnable;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView2) {
        this.wheelView = wheelView2;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wheelView2 = this.wheelView;
        // cancelFuture is called before a new future is stored in mFuture. The new runnable starts
        // at once and repeats with a 5 ms delay between runs, and true marks the fling as handled.
        wheelView2.cancelFuture();
        wheelView2.mFuture = wheelView2.mExecutor.scheduleWithFixedDelay(new ScrollRunnable(wheelView2, velocityY), 0, 5, TimeUnit.MILLISECONDS);
        return true;
    }
}
