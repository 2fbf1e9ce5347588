/*
 * Turns touches on the hue strip of a ColorPickerAllView into a hue. Down and move events map the
 * x position linearly onto 0 to 360 degrees. The hue is then passed to the saturation/value panel
 * and to the view's own state, the preview is repainted and the color-change listener is notified.
 * Up only sends onColorTouched, and other actions are left unhandled.
 */
package com.milaren.asp.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

public final class HueTouchListener implements View.OnTouchListener {
    public final ColorPickerAllView view;

    public HueTouchListener(ColorPickerAllView colorPickerAllView) {
        this.view = colorPickerAllView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ColorPickerAllView colorPickerAllView = this.view;
        // Up sends onColorTouched here and then falls through to the check below, which returns
        // false for it.
        if (action == MotionEvent.ACTION_UP) {
            ColorPickerAllView.OnColorChangeListener eventListener = colorPickerAllView.colorChangeListener;
            if (eventListener != null) {
                ColorPickerAllView.currentColor(colorPickerAllView);
                eventListener.onColorTouched();
            }
        }
        // Only down and move are consumed; false for any other action leaves the event to the
        // view's own handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return false;
        }
        ColorPickerAllView.OnColorChangeListener eventListener2 = colorPickerAllView.colorChangeListener;
        if (eventListener2 != null) {
            ColorPickerAllView.currentColor(colorPickerAllView);
            eventListener2.onColorTouched();
        }
        float x = motionEvent.getX();
        // A drag past the left end is held at the start of the strip.
        if (x < 0.0f) {
            x = 0.0f;
        }
        // Past the right edge, x is pulled just under the width, so the hue stays just below 360
        // instead of reaching it.
        boolean pastEnd = x > ((float) colorPickerAllView.hueView.getMeasuredWidth());
        if (pastEnd) {
            x = ((float) colorPickerAllView.hueView.getMeasuredWidth()) - 0.001f;
        }
        // Example: on a 720 px strip, x = 180 gives 360 / 720 * 180 = 90 degrees, and x = 720
        // becomes 719.999, about 359.9995 degrees.
        float hue = 360.0f / ((float) colorPickerAllView.hueView.getMeasuredWidth()) * x;
        // Keeps the hue from exceeding 360 if the product rounds above it.
        float clampedHue = hue >= 360.0f ? 360.0f : hue;
        colorPickerAllView.saturationValueView.setHue(clampedHue);
        ColorPickerAllView.setHueValue(colorPickerAllView, clampedHue);
        ColorPickerAllView.applyHue(colorPickerAllView);
        // The preview and the listener both get the color after the new hue is applied.
        colorPickerAllView.previewView.setBackgroundColor(ColorPickerAllView.currentColor(colorPickerAllView));
        ColorPickerAllView.OnColorChangeListener eventListener3 = colorPickerAllView.colorChangeListener;
        if (eventListener3 != null) {
            eventListener3.onColorChanged(ColorPickerAllView.currentColor(colorPickerAllView));
        }
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.HSVToColor(colorPickerAllView.hsv), 0});
        return true;
    }
}
