package com.milaren.asp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.milaren.asp.R;

/**
 * Full colour picker (layout color_picker_dialog2): a saturation/value plate for the current hue,
 * a hue bar, an alpha bar (0..255) and old / new colour swatches. The touch and seek listeners of
 * this package (HueTouchListener, SaturationValueTouchListener, AlphaSeekBarListener) update hsv /
 * alpha through the static helpers; each change moves the cursors and is reported to
 * colorChangeListener and to the listener given to init.
 */
public class ColorPickerAllView extends FrameLayout {

    /** Live changes while the user drags. */
    public interface OnColorChangeListener {
        void onColorChanged(int color);

        void onColorTouched();
    }

    /** The picked colour (each change), or cancel. */
    public interface OnColorSelectedListener {
        void onCancel();

        void onColorSelected(int color);
    }

    public final float[] hsv = new float[]{0f, 0f, 1f};
    public int alpha = 255;
    public final ImageView hueView;
    public final ColorPlateView saturationValueView;
    public final View previewView;
    public final View oldColorView;
    public final ImageView hueCursor;
    public final ImageView plateCursor;
    public final SeekBar alphaSeekBar;
    public final TextView alphaText;
    public OnColorChangeListener colorChangeListener;
    private OnColorSelectedListener selectedListener;

    public ColorPickerAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.color_picker_dialog2, this);
        hueView = root.findViewById(R.id.img_hue);
        saturationValueView = root.findViewById(R.id.color_plate);
        previewView = root.findViewById(R.id.view_new_color);
        oldColorView = root.findViewById(R.id.view_old_color);
        hueCursor = root.findViewById(R.id.hue_cursor);
        plateCursor = root.findViewById(R.id.plate_cursor);
        alphaSeekBar = root.findViewById(R.id.seek_alpha);
        alphaText = root.findViewById(R.id.tv_alpha);
        alphaSeekBar.setMax(255);
        hueView.setOnTouchListener(new HueTouchListener(this));
        saturationValueView.setOnTouchListener(new SaturationValueTouchListener(this));
        alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
    }

    /** Starts from defaultColor (also shown as the old colour) and reports picks to listener. */
    public void init(Context context, int defaultColor, OnColorSelectedListener listener) {
        this.selectedListener = listener;
        Color.colorToHSV(defaultColor, hsv);
        alpha = Color.alpha(defaultColor);
        saturationValueView.setHue(hsv[0]);
        alphaSeekBar.setProgress(alpha);
        oldColorView.setBackgroundColor(defaultColor);
        previewView.setBackgroundColor(defaultColor);
        alphaText.setText(String.valueOf(alpha));
        post(() -> {
            moveHueCursor();
            movePlateCursor();
        });
    }

    /** The colour now picked, alpha included. */
    public static int currentColor(ColorPickerAllView view) {
        return (view.alpha << 24) | (Color.HSVToColor(view.hsv) & 0xFFFFFF);
    }

    public static void setAlphaValue(ColorPickerAllView view, int alpha) {
        view.alpha = Math.max(0, Math.min(255, alpha));
    }

    public static void setHueValue(ColorPickerAllView view, float hue) {
        view.hsv[0] = hue;
    }

    public static void setSaturation(ColorPickerAllView view, float saturation) {
        view.hsv[1] = saturation;
    }

    public static void setBrightness(ColorPickerAllView view, float brightness) {
        view.hsv[2] = brightness;
    }

    public static void applyAlpha(ColorPickerAllView view) {
        view.alphaText.setText(String.valueOf(view.alpha));
        view.reportSelected();
    }

    public static void applyHue(ColorPickerAllView view) {
        view.moveHueCursor();
        view.reportSelected();
    }

    public static void applySaturationValue(ColorPickerAllView view) {
        view.movePlateCursor();
        view.reportSelected();
    }

    private void reportSelected() {
        if (selectedListener != null) {
            selectedListener.onColorSelected(currentColor(this));
        }
    }

    private void moveHueCursor() {
        float x = hueView.getLeft() + hsv[0] / 360f * hueView.getMeasuredWidth();
        hueCursor.setX(x - hueCursor.getMeasuredWidth() / 2f);
        hueCursor.setY(hueView.getTop() + (hueView.getMeasuredHeight() - hueCursor.getMeasuredHeight()) / 2f);
    }

    private void movePlateCursor() {
        float x = saturationValueView.getLeft() + hsv[1] * saturationValueView.getMeasuredWidth();
        float y = saturationValueView.getTop() + (1f - hsv[2]) * saturationValueView.getMeasuredHeight();
        plateCursor.setX(x - plateCursor.getMeasuredWidth() / 2f);
        plateCursor.setY(y - plateCursor.getMeasuredHeight() / 2f);
    }
}
