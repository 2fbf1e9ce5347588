/*
 * Receives results from the color picker dialog for a CustomColorPickerView. Live changes are only
 * forwarded to the view's ColorPickListener. A confirmed color marks the custom swatch as
 * selected, unchecks every preset in the adapter, stores the hex as selectedColorHex and sets
 * selectedIndex to 0. A cancel re-sends the stored hex, so listeners return to the last confirmed
 * color.
 */
package com.milaren.asp.view;

import model.FindBasicConfigList;

import android.widget.ImageView;
import app.ui.adapter.ColorCheckAdapter;
import com.milaren.asp.R;
import app.dialog.ColorPickerDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSelectionListener implements ColorPickerDialog.ColorPickerListener {
    public final CustomColorPickerView view;

    /**
     * Forwarded for preview only; selectedColorHex is left unchanged, so a later cancel can
     * restore it.
     */
    @Override
    public final void onColorChanged(String myColor) {
        Intrinsics.checkNotNullParameter(myColor, "myColor");
        CustomColorPickerView.ColorPickListener colorPickListener = this.view.colorPickListener;
        if (colorPickListener != null) {
            colorPickListener.onColorPicked(myColor);
        }
    }

    @Override
    public final void onColorConfirmed(String myColor) {
        Intrinsics.checkNotNullParameter(myColor, "myColor");
        CustomColorPickerView customColorPickerView = this.view;
        // This image must be set before a color is confirmed; if it is null, the method throws
        // before changing anything.
        ImageView imageView = customColorPickerView.selectedColorImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.currently_selected_color_bg);
            ColorCheckAdapter colorCheckAdapter = customColorPickerView.colorAdapter;
            int size = colorCheckAdapter.getData().size();
            // Clears the checked flag on every preset so that only the custom swatch shows as
            // chosen.
            for (int i = 0; i < size; i++) {
                ((FindBasicConfigList) colorCheckAdapter.getData().get(i)).setChecked(false);
            }
            colorCheckAdapter.notifyDataSetChanged();
            // Stored before the listener runs; onColorCancelled reads it back.
            customColorPickerView.selectedColorHex = myColor;
            CustomColorPickerView.ColorPickListener colorPickListener = customColorPickerView.colorPickListener;
            if (colorPickListener != null) {
                colorPickListener.onColorPicked(myColor);
            }
            customColorPickerView.selectedIndex = 0;
            return;
        }
        // Always throws UninitializedPropertyAccessException, so the throw null below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("ivSelectColor");
        throw null;
    }

    @Override
    public final void onColorCancelled() {
        // Re-sends selectedColorHex, which holds the last confirmed color or whatever value the
        // view held before any confirm.
        CustomColorPickerView customColorPickerView = this.view;
        CustomColorPickerView.ColorPickListener colorPickListener = customColorPickerView.colorPickListener;
        if (colorPickListener != null) {
            colorPickListener.onColorPicked(customColorPickerView.selectedColorHex);
        }
    }

    public ColorSelectionListener(CustomColorPickerView customColorPickerView) {
        this.view = customColorPickerView;
    }
}
