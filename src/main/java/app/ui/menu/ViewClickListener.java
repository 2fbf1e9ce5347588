package app.ui.menu;

import android.view.View;

/**
 * One listener class for two buttons: id 0 returns to the normal shape, every other id applies the
 * lasso through the listener.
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
                // Switch back to the normal shape only when another shape is active
                LassoPanel.Shape mode = owner.shape;
                LassoPanel.Shape normal = LassoPanel.Shape.normal;
                // Skipping when already normal avoids a needless refreshShape.
                if (mode != normal) {
                    owner.shape = normal;
                    owner.refreshShape();
                }
                break;
            default:
                LassoPanel.LassoModeListener listener = owner.listener;
                if (listener != null) {
                    listener.apply();
                }
                break;
        }
    }
}
