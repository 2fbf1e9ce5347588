/*
 * Connects the color picker dialog to a ShadowMenuFragment. Each callback writes a color into the
 * fragment's current shadowParams and then calls the fragment's onChangeListener if one is set. A
 * live change only previews the color. Confirming also swaps the picker icon and clears the swatch
 * selection. Cancelling restores the color held in originalColor.
 */
package app.ui.menu;

import app.dialog.ColorPickerDialog;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentShadowNewMenuBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class ShadowColorPickerListener implements ColorPickerDialog.ColorPickerListener {
    /**
     * The element is read only when the picker is cancelled, so the caller can fill or update this
     * shared ref after the listener is built.
     */
    public final Ref.ObjectRef<String> originalColor;
    public final ShadowMenuFragment fragment;

    public ShadowColorPickerListener(ShadowMenuFragment fragment, Ref.ObjectRef<String> originalColor) {
        this.fragment = fragment;
        this.originalColor = originalColor;
    }

    @Override
    public final void onColorChanged(String myColor) {
        this.fragment.shadowParams.setShadowColor(myColor);
        Function0<Unit> function0 = this.fragment.onChangeListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onColorConfirmed(String myColor) {
        this.fragment.shadowParams.setShadowColor(myColor);
        ((FragmentShadowNewMenuBinding) this.fragment.getBinding()).ivSelectColor.setImageResource(R.drawable.ic_main_color);
        // Clearing the key leaves no swatch highlighted, because the confirmed color came from the
        // picker rather than from the swatch list.
        this.fragment.shadowAdapter.selectedKey = "";
        this.fragment.shadowAdapter.notifyDataSetChanged();
        Function0<Unit> function0 = this.fragment.onChangeListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onColorCancelled() {
        this.fragment.shadowParams.setShadowColor(this.originalColor.element);
        Function0<Unit> function0 = this.fragment.onChangeListener;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
