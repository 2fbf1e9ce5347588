/*
 * Returning true from onTouch marks each event handled, so the view's own onTouchEvent never runs.
 */
package app.material;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch event.
public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
