/*
 * Background-color tab of the puzzle layout editor. It forwards each color picked in the color
 * picker view to an optional ColorChangeListener and keeps it in selectedColor. The loading dialog
 * is shown while the picker is open and dismissed when it closes.
 */
package puzzle2;

import android.app.Dialog;

import ui.base.BaseViewBindingFragment;

import com.milaren.asp.databinding.FragmentPuzzleLayoutBgBinding;
import com.milaren.asp.view.CustomColorPickerView;

import app.ui.loading.LoadingDialog;

public final class PuzzleLayoutBgFragment extends BaseViewBindingFragment<FragmentPuzzleLayoutBgBinding> {
    /**
     * Empty until the first pick, then the last color string the picker reported.
     */
    public String selectedColor = "";
    public ColorChangeListener colorChangeListener;

    public interface ColorChangeListener {
        void onColorChanged(String color);
    }

    @Override
    public void init() {
        FragmentPuzzleLayoutBgBinding binding = getBinding();
        CustomColorPickerView colorPicker = binding.ccpvPuzzleLayoutBgColor;
        colorPicker.colorPickListener = new CustomColorPickerView.ColorPickListener() {
            @Override
            public void onColorPicked(String color) {
                // Read into a local so the null check and the call use the same listener.
                ColorChangeListener listener = colorChangeListener;
                if (listener != null) {
                    listener.onColorChanged(color);
                }
                // Updated after notifying, so during the callback selectedColor still holds the
                // previous color.
                selectedColor = color;
            }

            @Override
            public void onPickerToggled(boolean opened) {
                if (opened) {
                    Dialog dialog = getLoadingDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    LoadingDialog dialog = getLoadingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        };
        // The fragment itself is given to the picker as its callback.
        colorPicker.pickerCallback = this;
    }
}
