package app.dialog;

import android.view.View;

/**
 * No-op listener. Setting it still makes a view consume clicks.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks are deliberately ignored
    }
}
