/*
 * Consumes every touch on the view it is attached to by returning true, so that view's own touch
 * handling never runs.
 */
package app.solvoria;

import android.view.MotionEvent;
import android.view.View;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int initialState = BatchAiRefinementActivity.$stable;
        // 完全拦截触摸事件
        return true;
    }
}
