/*
 * Makes the parent stop intercepting this touch gesture. It returns false, so the view itself
 * still receives the event normally.
 */
package app.clicks;

import android.view.MotionEvent;
import android.view.View;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
