/*
 * Handles a debounced click on an AdjustRGBView and does nothing unless the view has a listener.
 * It first passes the current color value to onColorChanged and refreshes the seek bars. It then
 * moves the red, green and blue bars to the cached channel values. Because the refresh runs before
 * those values are set, the cached values are what stay shown on the bars.
 */
package com.milaren.asp.ui.photo.view;

import android.view.View;

import app.featureusage.DebouncedClickListener;

import com.milaren.asp.bean.ColorMatching;

public final class RgbApplyClickListener extends DebouncedClickListener {
    public final AdjustRGBView view;

    public RgbApplyClickListener(AdjustRGBView adjustRGBView) {
        this.view = adjustRGBView;
    }

    @Override // app.featureusage.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        AdjustRGBView adjustRGBView = this.view;
        AdjustRGBView.OnAdjustListener onAdjustListener = adjustRGBView.listener;
        if (onAdjustListener != null) {
            onAdjustListener.onColorChanged(adjustRGBView.colorValue);
            adjustRGBView.refreshSeekBars();
            ColorMatching colorMatching = adjustRGBView.colorValue;
            adjustRGBView.redSeekBar.setCurrentValue(colorMatching.getCacheRed());
            adjustRGBView.greenSeekBar.setCurrentValue(colorMatching.getCacheGreen());
            adjustRGBView.blueSeekBar.setCurrentValue(colorMatching.getCacheBlue());
        }
    }
}
