package com.milaren.asp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the pat camera screen (activity_pat_filter, ai_draw_view) on which the AI shooting
 * guide is drawn. Only the layout and its binding name it; no screen calls a member of it yet.
 */
public class AIDrawView extends View {

    public AIDrawView(Context context) {
        super(context);
    }

    public AIDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AIDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
