package com.milaren.asp.diyimage.tag.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Tag layer of the DIY beautify image view, stacked above the sticker layer; the host keeps it
 * hidden (no tag member is called yet).
 */
public class TagImageView extends FrameLayout {

    public TagImageView(Context context) {
        super(context);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
