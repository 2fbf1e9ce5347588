/*
 * EditText used for text stickers that can show its whole text underlined, copy its text colour to
 * the hint and take focus with an optional select-all. It reports touch events as unhandled, and
 * it toggles the soft keyboard on focus by looking up a platform method through reflection.
 */
package com.milaren.asp.diyimage.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Method;

public class ShareEditText extends AppCompatEditText {

    public boolean underlined = false;
    public final String link = "";
    public final Paint paint;
    public SpannableString underlinedText;


    /**
     * Rebuilds the text as a plain SpannableString from toString(), so any spans already on the
     * text are dropped before the underline is added. The false branch adds a zero-length span,
     * which draws no underline. Calling setText also moves the cursor and fires text watchers.
     */
    public void setShowUnderLine(boolean isShowUnderLine) {
        underlined = isShowUnderLine;
        paint.setColor(getCurrentTextColor());
        underlinedText = new SpannableString(getText().toString());
        if (this.underlined) {
            underlinedText.setSpan(new UnderlineSpan(), 0, getText().length(), 33);
        } else {
            underlinedText.setSpan(new UnderlineSpan(), 0, 0, 33);
        }
        setText(underlinedText);
    }

    public ShareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public String getLink() {
        return link;
    }

    /**
     * Finds the public setShowSoftInputOnFocus through EditText.class, which resolves the method
     * inherited from TextView. Any reflection failure is only printed, so the caller never sees an
     * exception.
     */
    public void setShowIME(boolean showIME) {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
            method.setAccessible(!showIME);
            method.invoke(this, showIME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning false without calling super skips the EditText's own touch handling and reports
     * the event as not consumed.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setTextColor(int color) {
        // Keeps the hint the same colour as the text.
        setHintTextColor(color);
        super.setTextColor(color);
    }

    public void setSelectAll(boolean selectAll) {
        // Focusability is set first because requestFocus returns false for a view that cannot take
        // focus.
        setFocusable(true);
        requestFocus();
        if (selectAll) {
            selectAll();
        }
        invalidate();
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
