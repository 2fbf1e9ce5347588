/*
 * Connects the color picker dialog to ChangeBgFragment. Each change is previewed by sending the
 * color as a solid background, and cancelling sends the fragment's currentColor back through
 * onColorPicked. Confirming sends the color again, stores it in AppConfig.bgColor, clears the
 * swatch highlight and capture mode, and marks the custom-color icon as checked, so the picked
 * color becomes the only active selection.
 */
package app.ui.menu;

import app.dialog.ColorPickerDialog;
import com.milaren.asp.R;
import config.AppConfig;

import com.milaren.asp.databinding.FragmentMenuPhotoAdjustChangeBgBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickCallback implements ColorPickerDialog.ColorPickerListener {
    public final ChangeBgFragment fragment;

    public ColorPickCallback(ChangeBgFragment changeBgFragment) {
        this.fragment = changeBgFragment;
    }

    @Override
    public final void onColorCancelled() {
        ChangeBgFragment.BgChangeListener currentListener = ChangeBgFragment.listener;
        ChangeBgFragment.ListenerHolder.getListener().onColorPicked(this.fragment.currentColor);
    }

    @Override
    public final void onColorChanged(String color) {
        // checkNotNullParameter throws if the dialog passes a null color.
        Intrinsics.checkNotNullParameter(color, "myColor");
        ChangeBgFragment.BgChangeListener currentListener = ChangeBgFragment.listener;
        // Only the listener is updated here, so the swatch selection and stored color stay as they
        // are until the color is confirmed.
        ChangeBgFragment.ListenerHolder.getListener().onGradientSelected(color, "", "");
    }

    @Override
    public final void onColorConfirmed(String color) {
        Intrinsics.checkNotNullParameter(color, "myColor");
        ChangeBgFragment.BgChangeListener currentListener = ChangeBgFragment.listener;
        ChangeBgFragment.ListenerHolder.getListener().onGradientSelected(color, "", "");
        // Only a confirmed color is stored in AppConfig.bgColor.
        AppConfig.bgColor = color;
        this.fragment.getColorAdapter().selectedPosition = -1;
        this.fragment.getColorAdapter().notifyDataSetChanged();
        this.fragment.resetCaptureIcon();
        ((FragmentMenuPhotoAdjustChangeBgBinding) this.fragment.getBinding()).ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color_checked);
    }
}
