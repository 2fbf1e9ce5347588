/*
 * Turns touches on the saturation/value square of a ColorPickerAllView into a color. For down and
 * move events, the clamped x sets saturation from 0 at the left to 1 at the right, and y sets
 * brightness from 1 at the top to 0 at the bottom. The color is then applied, the preview
 * repainted and the color-change listener notified. Up only sends onColorTouched.
 */
package com.milaren.asp.view;

import android.view.MotionEvent;
import android.view.View;

public final class SaturationValueTouchListener implements View.OnTouchListener {
    public final ColorPickerAllView view;

    public SaturationValueTouchListener(ColorPickerAllView colorPickerAllView) {
        this.view = colorPickerAllView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ColorPickerAllView colorPickerAllView = this.view;
        // Up sends onColorTouched here, then reaches the check below and returns false.
        if (action == MotionEvent.ACTION_UP) {
            ColorPickerAllView.OnColorChangeListener eventListener = colorPickerAllView.colorChangeListener;
            if (eventListener != null) {
                ColorPickerAllView.currentColor(colorPickerAllView);
                eventListener.onColorTouched();
            }
        }
        // Only down and move are consumed; other actions return false and go on to the view's own
        // handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return false;
        }
        ColorPickerAllView.OnColorChangeListener eventListener2 = colorPickerAllView.colorChangeListener;
        if (eventListener2 != null) {
            ColorPickerAllView.currentColor(colorPickerAllView);
            eventListener2.onColorTouched();
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Both coordinates are clamped to the panel, so dragging outside it keeps saturation and
        // brightness within 0 to 1.
        if (x < 0.0f) {
            x = 0.0f;
        }
        if (x > ((float) colorPickerAllView.saturationValueView.getMeasuredWidth())) {
            x = (float) colorPickerAllView.saturationValueView.getMeasuredWidth();
        }
        if (y < 0.0f) {
            y = 0.0f;
        }
        if (y > ((float) colorPickerAllView.saturationValueView.getMeasuredHeight())) {
            y = (float) colorPickerAllView.saturationValueView.getMeasuredHeight();
        }
        // Example: on a 200 x 100 panel, a touch at (50, 25) gives saturation 50 / 200 = 0.25.
        ColorPickerAllView.setSaturation(colorPickerAllView, 1.0f / ((float) colorPickerAllView.saturationValueView.getMeasuredWidth()) * x);
        // The y axis is inverted: the same touch gives brightness 1 - 25 / 100 = 0.75, so the top
        // edge is full brightness.
        ColorPickerAllView.setBrightness(colorPickerAllView, 1.0f - (1.0f / ((float) colorPickerAllView.saturationValueView.getMeasuredHeight()) * y));
        // Both values are set before a single apply.
        ColorPickerAllView.applySaturationValue(colorPickerAllView);
        colorPickerAllView.previewView.setBackgroundColor(ColorPickerAllView.currentColor(colorPickerAllView));
        ColorPickerAllView.OnColorChangeListener eventListener3 = colorPickerAllView.colorChangeListener;
        if (eventListener3 != null) {
            eventListener3.onColorChanged(ColorPickerAllView.currentColor(colorPickerAllView));
        }
        return true;
    }
}
