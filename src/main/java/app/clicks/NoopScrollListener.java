/*
 * Implements the scroll change callback with an empty body, so every scroll event is ignored.
 */
package app.clicks;

import android.view.View;

public final class NoopScrollListener implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
