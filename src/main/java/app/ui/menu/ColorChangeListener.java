/*
 * Adapts ColorPickerDialog callbacks to a ColorPickerFragment. Changed and confirmed colours are
 * forwarded to the fragment's two callbacks when they are set. Cancelling does nothing.
 */
package app.ui.menu;

import app.dialog.ColorPickerDialog;

import kotlin.jvm.functions.Function1;

public final class ColorChangeListener implements ColorPickerDialog.ColorPickerListener {
    public final ColorPickerFragment fragment;
    public ColorChangeListener(final ColorPickerFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public final void onColorChanged(final String myColor) {
        // The callback is read when each event arrives, so a callback set after this listener was
        // created is still used.
        final Function1 changeCallback = this.fragment.changeCallback;
        if (changeCallback != null) {
            changeCallback.invoke(myColor);
        }
    }
    @Override
    public final void onColorConfirmed(final String myColor) {
        final Function1 confirmCallback = this.fragment.confirmCallback;
        if (confirmCallback != null) {
            confirmCallback.invoke(myColor);
        }
    }
    @Override
    public final void onColorCancelled() {
    }
}
