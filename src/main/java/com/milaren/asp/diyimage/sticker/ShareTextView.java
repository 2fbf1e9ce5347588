/*
 * Frame wrapper that inflates layout_share_text_view and sets up the ShareEditText inside it. That
 * setup aligns text to the top left, tags the field with "0", and makes it focusable, selectable
 * and long-clickable. setText forwards to the inner field.
 */
package com.milaren.asp.diyimage.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.layout.LocalBean;

import com.milaren.asp.R;

public class ShareTextView extends FrameLayout {

    public ShareEditText editText;

    public ShareTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

         // Inflated without attaching and then added with addView, so the frame's layout params
         // are still applied.
         View view = LayoutInflater.from(context).inflate(R.layout.layout_share_text_view, this, false);
        editText = view.findViewById(R.id.stv_edittext);
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        // The tag "0" is set on every new field.
        editText.setTag("0");
        editText.setFocusable(true);
        editText.setTextIsSelectable(true);
        editText.setLongClickable(true);

        addView(view);

        requestLayout();
        postInvalidate();
    }

    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
    }

    public ShareEditText getEditText() {
        return editText;
    }

    /**
     * FrameLayout has no text of its own, so this forwards to the inner field.
     */
    public void setText(CharSequence text) {
        editText.setText(text);
    }


    public void setLocalBoundsBean(LocalBean localBoundsBean) {
        // Only triggers a new layout pass of this frame.
        requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
