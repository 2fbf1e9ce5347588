/*
 * Draws one emoji glyph from the metadata's character array using the metadata's typeface. First
 * it picks a paint that carries any other non-metric character styles on the same range. When that
 * paint has a background colour, it fills a rectangle behind the glyph. Colour, style and typeface
 * are set back after each change, so a paint passed in by the caller returns in its prior state.
 */
package app.emoji;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class EmojiSpan extends ErrorCodes {
    /**
     * Scratch paint that is created on the first draw needing it and then reused, so overlapping
     * styles do not allocate a paint on every draw.
     */
    public TextPaint cachedPaint;

    @Override
    public final void draw(
            Canvas canvas, @SuppressLint({"UnknownNullness"}) CharSequence charSequence, int i,
            int i2, float f, int i3, int i4, int i5, Paint paint) {

        TextPaint textPaint;
        boolean z = charSequence instanceof Spanned;
        TextPaint textPaint2 = null;
        if (!z) {
            if (paint instanceof TextPaint) {
                textPaint2 = (TextPaint) paint;
            }
            textPaint = textPaint2;
        } else {
            Spanned spanned = (Spanned) charSequence;
            CharacterStyle[] characterStyleArr =
                    (CharacterStyle[]) spanned.getSpans(i, i2, CharacterStyle.class);
            // With no spans, or only this span, on the range, the caller's paint is used directly,
            // or null when it is not a TextPaint.
            if (characterStyleArr.length == 0
                    || (characterStyleArr.length == 1 && characterStyleArr[0] == this)) {
                if (paint instanceof TextPaint) {
                    textPaint2 = (TextPaint) paint;
                }
                textPaint = textPaint2;
            } else {
                TextPaint textPaint3 = this.cachedPaint;
                if (textPaint3 == null) {
                    textPaint3 = new TextPaint();
                    this.cachedPaint = textPaint3;
                }
                // The copy is refreshed from the caller's paint on every draw, so styles from an
                // earlier draw do not build up.
                textPaint3.set(paint);
                for (CharacterStyle characterStyle : characterStyleArr) {
                    // Metric-affecting spans are skipped, so only draw-state changes such as
                    // colour reach the copy.
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(textPaint3);
                    }
                }
                textPaint = textPaint3;
            }
        }
        // The fill runs from x f to f plus extraWidth and from top i3 to bottom i5; colour and
        // style are restored because this may be the caller's own paint.
        if (textPaint != null && textPaint.bgColor != 0) {
            float measureText = f + this.extraWidth;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(f, i3, measureText, i5, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        androidx.emoji2.text.d_2.a();
        float baseline = i4;
        // Falls back to the plain Paint when no TextPaint was chosen.
        Paint drawPaint = textPaint != null ? textPaint : paint;
        Overlay overlay = this.overlay;
        androidx.emoji2.text.h_2 metadata = overlay.metadata;
        Typeface typeface = metadata.d;
        Typeface previousTypeface = drawPaint.getTypeface();
        // For index 3 the glyph is chars 6 and 7 of the array; the earlier typeface is put back
        // right after drawing.
        drawPaint.setTypeface(typeface);
        // each emoji takes two chars of the metadata char array
        canvas.drawText(metadata.b, overlay.index * 2, 2, f, baseline, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    public EmojiSpan(Overlay overlay) {
        super(overlay);
    }
}
