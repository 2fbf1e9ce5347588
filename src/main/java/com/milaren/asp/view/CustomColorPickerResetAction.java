/*
 * A Kotlin no-argument callback that tells a CustomColorPickerView's ColorPickListener the picker
 * has been toggled off. It does nothing when no listener is set and returns Unit.
 */
package com.milaren.asp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CustomColorPickerResetAction extends Lambda<Object> implements Function0<Object> {
    public final CustomColorPickerView view;

    @Override
    public final Object invoke() {
        CustomColorPickerView.ColorPickListener colorPickListener = this.view.colorPickListener;
        if (colorPickListener != null) {
            colorPickListener.onPickerToggled(false);
        }
        return Unit.INSTANCE;
    }

    public CustomColorPickerResetAction(CustomColorPickerView customColorPickerView) {
        // 0 is the arity passed to Lambda, matching Function0.
        super(0);
        this.view = customColorPickerView;
    }
}
