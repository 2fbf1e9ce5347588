/*
 * Button that, after normal construction from XML attributes, passes itself with the same context
 * and attributes to BackgroundHelper.applyBackground.
 */
package com.easy.core.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.easy.core.background.BackgroundHelper;

/**
 * 支持背景
 */
public class BLButton extends AppCompatButton {
    public BLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundHelper.applyBackground(context, attrs, this);
    }
}
