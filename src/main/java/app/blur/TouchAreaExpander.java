/*
 * A Runnable that enlarges a view's touch area by 100 pixels on every side by installing a
 * TouchDelegate on its parent. It is meant to run once the target has been laid out, since the hit
 * rectangle is read at that moment.
 */
package app.blur;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.easy.core.background.view.BLImageView;

public final class TouchAreaExpander implements Runnable {
    public final View targetView;
    public final int padding;
    public final View parentView;

    public TouchAreaExpander(BLImageView view, View parentView) {
        this.targetView = view;
        this.padding = 100;
        this.parentView = parentView;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        // The hit rectangle is in the parent's coordinates. For example, (200, 300, 260, 360)
        // grows to (100, 200, 360, 460).
        targetView.getHitRect(rect);
        rect.top -= padding;
        rect.bottom += padding;
        rect.left -= padding;
        rect.right += padding;
        // A parent holds only one TouchDelegate, so this replaces any delegate the parent already
        // had.
        parentView.setTouchDelegate(new TouchDelegate(rect, targetView));
    }
}
