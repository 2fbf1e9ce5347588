/*
 * Serves two toolbar buttons of ShadowMenuFragment, chosen by the action id. Id 0 sets the shadow
 * type to 0, resets the tab colors, shows the parallel menu and applies the menu defaults, then
 * notifies onChangeListener if it is set. Any other id only opens the color menu and reports no
 * change.
 */
package app.ui.menu;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToolbarClickListener implements View.OnClickListener {
    private final int actionId;
    private final ShadowMenuFragment owner;

    public ToolbarClickListener(ShadowMenuFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // Reset the type, refresh the views and notify the change
                owner.shadowParams.setShadowType(0);
                owner.resetTabColors();
                owner.showParallelMenu();
                owner.applyMenuDefaults();
                Function0<Unit> callback = owner.onChangeListener;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                owner.showColorMenu();
                break;
        }
    }
}
