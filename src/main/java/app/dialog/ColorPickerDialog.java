/*
 * Bottom-anchored dialog that hosts a full color picker, starts on a supplied hex color and
 * reports every pick to a listener. ColorPickerFactory builds the instance. It sets initialColor
 * and listener directly on the fields and attaches an empty argument Bundle. init seeds the
 * picker. After that, each selection rewrites initialColor with its hex string before
 * onColorChanged fires. Close and OK taps go to handler objects built with codes 1 and 2 and this
 * dialog.
 */
package app.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import app.featureusage.ColorUtil;
import app.ui.click.ClickDispatcher;
import colors.ColorConverter;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogCustomColorsBinding;
import com.milaren.asp.view.ColorPickerAllView;
import dialog.BaseBindingDialog;
import dialog.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.format2.ActivityUtil;

public final class ColorPickerDialog extends BaseBindingDialog<DialogCustomColorsBinding> {
    public static final int DEFAULT_MODE2 = 0;
    public String initialColor = "";
    public ColorPickerListener listener;

    public static final class ColorPickerFactory {
        public static ColorPickerDialog newInstance(String color, ColorPickerListener listener) {
            Intrinsics.checkNotNullParameter(color, "color");
            Bundle args = new Bundle();
            ColorPickerDialog fragment = new ColorPickerDialog();
            fragment.initialColor = color;
            fragment.listener = listener;
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Callbacks for the color flow; within this class only onColorChanged is invoked, from the
     * picker's selection callback.
     */
    public interface ColorPickerListener {
        void onColorChanged(String color);

        void onColorConfirmed(String color);

        void onColorCancelled();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void init() {
        int resourceColor = ColorUtil.getResourceColor(R.color.white);
        // A null or empty initialColor falls back to the white color resource. Any other value
        // goes through Color.parseColor, which throws IllegalArgumentException for text it cannot
        // parse, such as "#12".
        final int defaultColor = ActivityUtil.isNullOrEmpty(this.initialColor) ? resourceColor : Color.parseColor(this.initialColor);
        getBinding().cpavCustomColors.init(requireContext(), defaultColor, new ColorPickerAllView.OnColorSelectedListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onColorSelected(int color) {
                String strColor = ColorConverter.getHexString(color);
                Intrinsics.checkNotNullExpressionValue(strColor, "getHexString(...)");
                // Stored before the listener is notified, so later reads of initialColor by the
                // dialog see this pick.
                ColorPickerDialog.this.initialColor = strColor;
                Log.i("mCurrentColor", strColor);
                ColorPickerDialog.ColorPickerListener colorPickerListener = ColorPickerDialog.this.listener;
                if (colorPickerListener != null) {
                    colorPickerListener.onColorChanged(ColorPickerDialog.this.initialColor);
                }
            }
        });
        getBinding().flCustomColorsClose.setOnClickListener(new ClickHandler(1, this));
        getBinding().flCustomColorsOk.setOnClickListener(new ClickDispatcher(2, this));
    }
}
