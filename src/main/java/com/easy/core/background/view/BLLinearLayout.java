/*
 * LinearLayout that, after normal construction from XML attributes, hands itself with the same
 * context and attributes to BackgroundHelper.applyBackground.
 */
package com.easy.core.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.easy.core.background.BackgroundHelper;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundHelper.applyBackground(context, attrs, this);
    }
}
