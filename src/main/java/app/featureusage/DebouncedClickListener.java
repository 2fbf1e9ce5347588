/*
 * Passes a click to the subclass's onDebouncedClick() only if more than one second has passed
 * since the last click it accepted; other clicks are dropped.
 */
package app.featureusage;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * static, so all instances share one window: a click on one view also blocks clicks on other
     * views for a second.
     */
    public static long lastClickTime;

    public abstract void onDebouncedClick(View view);

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 1000) {
            lastClickTime = now;
            onDebouncedClick(view);
        }
    }
}
