/*
 * Relays moves of an alpha seek bar to a ColorPickerAllView: each progress change is stored as the
 * view's alpha and applied, the preview swatch is repainted, and the view's color-change listener,
 * when set, gets the current color. Touch start and stop do nothing.
 */
package com.milaren.asp.view;

import android.widget.SeekBar;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorPickerAllView view;

    public AlphaSeekBarListener(ColorPickerAllView colorPickerAllView) {
        this.view = colorPickerAllView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ColorPickerAllView colorPickerAllView = this.view;
        // The alpha is stored and then applied before the color is read below.
        ColorPickerAllView.setAlphaValue(colorPickerAllView, progress);
        ColorPickerAllView.applyAlpha(colorPickerAllView);
        // 预览色：进度作为透明度，其余取当前颜色
        int previewColor = progress << 24 | ColorPickerAllView.currentColor(colorPickerAllView) & 0xffffff;
        // Example: progress 128 over a current color of 0x00FF0000 gives 0x80FF0000; only a
        // progress from 0 to 255 fits the alpha byte.
        colorPickerAllView.previewView.setBackgroundColor(previewColor);
        ColorPickerAllView.OnColorChangeListener eventListener = colorPickerAllView.colorChangeListener;
        if (eventListener != null) {
            eventListener.onColorChanged(ColorPickerAllView.currentColor(colorPickerAllView));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
