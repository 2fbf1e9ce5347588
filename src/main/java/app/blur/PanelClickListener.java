/*
 * A click handler for the refinement panel whose behavior depends on a fixed mode. Mode 0 resets
 * the refinement, and any other mode opens the points detail dialog.
 */
package app.blur;

import android.view.View;

import com.easy.core.background.view.BLImageView;
import com.milaren.asp.databinding.FragmentPanelRefinementBinding;

import dialog.BaseDialogFragment;
import app.dialog.PointsDetailDialog;

public final class PanelClickListener implements View.OnClickListener {
    public final int mode;
    public final AdjustFragment owner;

    public PanelClickListener(AdjustFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final AdjustFragment owner = this.owner;
        switch(mode){
            case 0: {
                // The reset only happens while the owner allows it. It zeroes the slider, selects
                // the small size option, and reruns refinement at strength "0.6".
                if (owner.canReset) {
                    ((FragmentPanelRefinementBinding) owner.getBinding()).sbBar.setProgress(0);
                    BLImageView ivSmall = ((FragmentPanelRefinementBinding) owner.getBinding()).ivSmall;
                    owner.selectSizeView(ivSmall);
                    // The strength is stored on the owner before refining, so later refinements
                    // from the menu or the model picker also use "0.6".
                    owner.strength = "0.6";
                    owner.refine(owner.mode, owner.layer, "0.6");
                }
                return;
            }

            // The dialog is shown through the child fragment manager, so it belongs to this
            // fragment.
            default: {
                BaseDialogFragment dialog = new PointsDetailDialog();
                androidx.fragment.app.FragmentManager fragmentManager = owner.getChildFragmentManager();
                dialog.showDialog(fragmentManager);
                return;
            }

        }
    }
}
