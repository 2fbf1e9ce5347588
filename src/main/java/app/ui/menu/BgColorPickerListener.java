/*
 * Forwards color picker dialog events to the listener held by a BgPaneSingleFragment. A cancel
 * re-sends the fragment's stored selectedColor as a picked color. A live change is passed on as a
 * gradient whose two extra values are empty strings. A confirmation only checks that its argument
 * is not null.
 */
package app.ui.menu;

import app.dialog.ColorPickerDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BgColorPickerListener implements ColorPickerDialog.ColorPickerListener {
    private final BgPaneSingleFragment fragment;

    public BgColorPickerListener(BgPaneSingleFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onColorCancelled() {
        ChangeBgFragment.BgChangeListener colorListener = this.fragment.colorListener;
        if (colorListener != null) {
            colorListener.onColorPicked(String.valueOf(this.fragment.selectedColor));
        }
    }

    @Override
    public void onColorChanged(String myColor) {
        Intrinsics.checkNotNullParameter(myColor, "myColor");
        ChangeBgFragment.BgChangeListener colorListener = this.fragment.colorListener;
        if (colorListener != null) {
            colorListener.onGradientSelected(myColor, "", "");
        }
    }

    @Override
    public void onColorConfirmed(String myColor) {
        Intrinsics.checkNotNullParameter(myColor, "myColor");
    }
}
