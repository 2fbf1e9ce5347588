package app.ui.menu;

import androidx.fragment.app.Fragment;

import app.dialog.ColorPickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.FindBasicConfigList;

/**
 * Colour menu: a swatch pick is reported through onColorSelected, a custom colour from the picker
 * through onColorPicked.
 */
public class ColorMenuFragment extends Fragment {
    public static final int DEFAULT_ITEM = 0;

    public Function2<FindBasicConfigList, Integer, Unit> onColorSelected;
    public Function1<String, Unit> onColorPicked;

    /** Forwards a changed or confirmed picker colour to the fragment's onColorPicked. */
    public static final class ColorChangeListener implements ColorPickerDialog.ColorPickerListener {
        public final ColorMenuFragment fragment;

        public ColorChangeListener(ColorMenuFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onColorChanged(String myColor) {
            if (fragment.onColorPicked != null) {
                fragment.onColorPicked.invoke(myColor);
            }
        }

        @Override
        public void onColorConfirmed(String myColor) {
            if (fragment.onColorPicked != null) {
                fragment.onColorPicked.invoke(myColor);
            }
        }

        @Override
        public void onColorCancelled() {
        }
    }
}
