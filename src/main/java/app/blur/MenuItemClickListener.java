/*
 * Handles taps on the adjust fragment's popup menu. The first four positions switch the refinement
 * mode and rerun refinement, then close the popup. The fifth position hands off to the panel
 * action instead.
 */
package app.blur;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class MenuItemClickListener implements OnItemChildClickListener {

    public final AdjustFragment owner;
    public final PopupWindow popup;

    public MenuItemClickListener(AdjustFragment owner, PopupWindow popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onItemChildClick(final BaseQuickAdapter<?, ?> adapter, final View view, int position) {
        PopupWindow popup = this.popup;
        AdjustFragment owner = this.owner;
        // Positions 0 to 3 map to modes 1 to 4; for example, position 2 selects mode 3.
        switch(position) {
            case 0:
                owner.selectMode(1);
                break;
            case 1:
                owner.selectMode(2);
                break;
            case 2:
                owner.selectMode(3);
                break;
            case 3:
                owner.selectMode(4);
                break;
            // Position 4 clears any pending result and calls the panel action with 5. It then
            // closes the popup without refining.
            case 4:
                owner.pendingResult = null;
                kotlin.jvm.functions.Function1 action = owner.onPanelAction;
                if (action != null) {
                    action.invoke(5);
                }
                if (popup != null) {
                    popup.dismiss();
                }
                return;
            // Any other position returns without closing the popup.
            default:
                return;
        }

        // Refinement reads the owner's mode, layer and strength after selectMode has run.
        String strength = owner.strength;
        owner.refine(owner.mode, owner.layer, strength);
        if (popup != null) {
            popup.dismiss();
        }
    }
}
