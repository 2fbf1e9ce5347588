package com.rongji.magicfilter.widget;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import filter.FilterType;

/**
 * Stand-in for the vendor magicfilter library's FilterCameraView (GPU filter camera preview), which
 * no registry serves. A plain container view; {@link #camera} is the opened camera its owner
 * renders from (null while none is open); {@link #filter} is the filter it renders with.
 */
public class FilterCameraView extends FrameLayout {
    public CameraDevice camera;
    public FilterType filter = FilterType.NONE;

    public FilterCameraView(Context context) {
        super(context);
    }

    public FilterCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFilter(FilterType filter) {
        this.filter = filter;
    }
}
