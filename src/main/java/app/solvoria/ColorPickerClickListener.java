/*
 * Serves as the click listener for two plan-screen controls, chosen by the kind fixed at
 * construction. Kind 0 opens the color picker dialog, seeded with the hex string of a color
 * resource and wired to a ColorPickerCallback for the same activity. Any other kind expands the
 * panel.
 */
package app.solvoria;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.R;
import com.milaren.asp.ui.solvoRia.PlanActivity;

import app.dialog.ColorPickerDialog;
import dialog.BaseDialogFragment;
import app.featureusage.ColorUtil;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final PlanActivity activity;
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        PlanActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The callback holds the activity, so a confirmed color lands in that activity's
                // plan cache; the dialog is shown through its support fragment manager.
                BaseDialogFragment dialog = ColorPickerDialog.ColorPickerFactory
                        .newInstance(ColorUtil.formatHexColor(R.color.num_color_selected_text), new ColorPickerCallback(activity));
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.showDialog(fragmentManager);
                return;
            }
            default: {
                PlanActivity.setPanelExpanded(activity, true);
                return;
            }
        }
    }

    public ColorPickerClickListener(PlanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
