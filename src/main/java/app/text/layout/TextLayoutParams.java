/*
 * Mutable holder of text layout settings. The constructor sets defaults such as a 1.2 spacing
 * multiplier, 1.7 extra spacing and a breakStrategy of -1.
 */
package app.text.layout;

import android.graphics.PointF;

public final class TextLayoutParams {

    public float height;
    public float width;
    public int lineCount;
    public int maxLines;
    public final PointF offset;
    public int spanCount;
    public int gravity;
    public int padding;
    public float lineSpacingMultiplier;
    public boolean ellipsized;
    public float lineSpacingExtra;
    public int breakStrategy;
    public int hyphenation;

    public TextLayoutParams() {
        this.lineCount = 0;
        this.offset = new PointF();
        this.spanCount = 0;
        this.gravity = 0;
        this.padding = 0;
        this.lineSpacingMultiplier = 1.2F;
        this.lineSpacingExtra = 1.7F;
        this.ellipsized = false;
        this.breakStrategy = -1;
        this.hyphenation = 0;
    }

    public final boolean isActive() {
        // spanCount starts at 0, so a new instance stays inactive until spanCount is set above
        // zero.
        return spanCount > 0;
    }
}
