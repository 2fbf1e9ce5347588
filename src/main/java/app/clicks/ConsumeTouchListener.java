/*
 * Touch listener whose onTouch reports every event as handled, so the framework treats the whole
 * gesture as taken by the view it is set on.
 */
package app.clicks;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch event.
        return true;
    }
}
