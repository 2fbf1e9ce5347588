/*
 * Handles a debounced click on an AdjustRGBView and does nothing unless the view has a listener.
 * It calls onReset first, then copies the three seek bars' current values into the color value's
 * cache, and finally refreshes the bars. The bars are read after onReset returns.
 */
package com.milaren.asp.ui.photo.view;

import android.view.View;

import app.featureusage.DebouncedClickListener;

import com.milaren.asp.bean.ColorMatching;

public final class RgbResetClickListener extends DebouncedClickListener {
    public final AdjustRGBView view;

    public RgbResetClickListener(AdjustRGBView adjustRGBView) {
        this.view = adjustRGBView;
    }

    @Override // app.featureusage.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        AdjustRGBView adjustRGBView = this.view;
        AdjustRGBView.OnAdjustListener onAdjustListener = adjustRGBView.listener;
        if (onAdjustListener != null) {
            onAdjustListener.onReset();
            ColorMatching colorMatching = adjustRGBView.colorValue;
            colorMatching.setCacheRed(adjustRGBView.redSeekBar.getCurrentValue());
            colorMatching.setCacheGreen(adjustRGBView.greenSeekBar.getCurrentValue());
            colorMatching.setCacheBlue(adjustRGBView.blueSeekBar.getCurrentValue());
            adjustRGBView.refreshSeekBars();
        }
    }
}
