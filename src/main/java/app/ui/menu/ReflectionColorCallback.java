/*
 * Bridges ColorPickerDialog events to a ReflectionPanelFragment's BgChangeListener. Live changes
 * and confirmation both send the colour as a gradient with empty second and third values. Cancel
 * sends the panel's lastColor through onColorPicked. Confirmation also clears the colour-list
 * selection, resets capture state and changes the select-colour icon drawable.
 */
package app.ui.menu;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentAdjustPanelReflectionBinding;

import app.dialog.ColorPickerDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectionColorCallback implements ColorPickerDialog.ColorPickerListener {
    public final ReflectionPanelFragment panel;

    @Override
    public final void onColorChanged(String myColor) {
        Intrinsics.checkNotNullParameter(myColor, "myColor");
        ChangeBgFragment.BgChangeListener bgChangeListener = this.panel.panelListener;
        // With no listener, colour events are dropped; the dialog itself is unaffected.
        if (bgChangeListener != null) {
            bgChangeListener.onGradientSelected(myColor, "", "");
        }
    }

    @Override
    public final void onColorCancelled() {
        ReflectionPanelFragment reflectionPanelFragment = this.panel;
        ChangeBgFragment.BgChangeListener bgChangeListener = reflectionPanelFragment.panelListener;
        if (bgChangeListener != null) {
            bgChangeListener.onColorPicked(reflectionPanelFragment.lastColor);
        }
    }

    public ReflectionColorCallback(ReflectionPanelFragment reflectionPanelFragment) {
        this.panel = reflectionPanelFragment;
    }

    @Override
    public final void onColorConfirmed(String myColor) {
        Intrinsics.checkNotNullParameter(myColor, "myColor");
        ReflectionPanelFragment reflectionPanelFragment = this.panel;
        ChangeBgFragment.BgChangeListener bgChangeListener = reflectionPanelFragment.panelListener;
        if (bgChangeListener != null) {
            bgChangeListener.onGradientSelected(myColor, "", "");
        }
        // -1 matches no row, so no preset colour stays highlighted once a custom colour is
        // confirmed.
        reflectionPanelFragment.getColorAdapter().selectedPosition = -1;
        reflectionPanelFragment.getColorAdapter().notifyDataSetChanged();
        // resetBgColor acts only if capture was on: it turns capture off and sends
        // onCaptureToggled(false).
        reflectionPanelFragment.resetBgColor();
        ((FragmentAdjustPanelReflectionBinding) reflectionPanelFragment.getBinding()).ivSelectColor.setImageResource(R.drawable.icon_bg_select_color_y);
    }
}
