package com.milaren.asp.view;

import jq.Function0;
import kq.Lambda;
import wp.Unit;

/**
 * Closes the picker through the listener; it does nothing when no listener is set.
 */
public final class CustomColorPickerResetAction extends Lambda<Object> implements Function0<Object> {
    public final CustomColorPickerView view;

    @Override
    public final Object invoke() {
        CustomColorPickerView.ColorPickListener colorPickListener = this.view.colorPickListener;
        if (colorPickListener != null) {
            colorPickListener.onPickerToggled(false);
        }
        return Unit.a;
    }

    public CustomColorPickerResetAction(CustomColorPickerView customColorPickerView) {
        super(0);
        this.view = customColorPickerView;
    }
}
