package com.milaren.asp.puzzlelibrary;

import android.content.Context;
import android.util.AttributeSet;

/** A PuzzleView kept square: its height follows its measured width (the smaller side). */
public class SquarePuzzleView extends PuzzleView {
    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int side = h > 0 ? Math.min(w, h) : w;
        setMeasuredDimension(side, side);
    }
}
