package com.rongji.magicfilter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the vendor GPU filter camera view (com.rongji.magicfilter), which no registry serves.
 * A plain View so that layouts and bindings naming it inflate; it opens no camera and draws nothing.
 */
public class FilterCameraView extends View {

    /** The vendor view's open camera; the stand-in never opens one, so it stays null. */
    public Object camera;

    public FilterCameraView(Context context) {
        super(context);
    }

    public FilterCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
