package app.ui.menu;

import android.view.View;

/**
 * One listener class for two buttons: id 0 returns to normal mode, every other id triggers the
 * listener action.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final int actionId;
    private final LassoPanel owner;

    public ViewClickListener(LassoPanel owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Switch back to the normal mode only when another mode is active
                LassoPanel.Mode mode = owner.mode;
                LassoPanel.Mode normal = LassoPanel.Mode.normal;
                // Skipping when already normal avoids a needless updateMode refresh.
                if (mode != normal) {
                    owner.mode = normal;
                    owner.updateMode();
                }
                break;
            default:
                LassoPanel.Listener listener = owner.listener;
                if (listener != null) {
                    listener.onAction();
                }
                break;
        }
    }
}
