package app.puzzle;

import android.graphics.PointF;

/**
 * A straight line of a puzzle layout from start to end, vertical (direction 1, x fixed) or
 * horizontal (direction 0, y fixed). attachLineStart/attachLineEnd are the crossing lines its ends
 * sit on; lowerLine/upperLine are the parallel lines that bound how far it can be dragged.
 */
public class PieceLine {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /** Smallest gap kept between a dragged line and its bounding lines, in px. */
    private static final float MIN_GAP = 40f;

    public final PointF start;
    public final PointF end;
    public final int direction;
    public PieceLine attachLineStart;
    public PieceLine attachLineEnd;
    public PieceLine lowerLine;
    public PieceLine upperLine;

    public PieceLine(PointF start, PointF end) {
        this.start = start;
        this.end = end;
        this.direction = start.x == end.x ? VERTICAL : HORIZONTAL;
    }

    /** start.x: the fixed coordinate of a vertical line, the range start of a horizontal one. */
    public float getPosA() {
        return start.x;
    }

    /** start.y: the fixed coordinate of a horizontal line, the range start of a vertical one. */
    public float getPosB() {
        return start.y;
    }

    /** end.y: the range end of a vertical line. */
    public float getPosC() {
        return end.y;
    }

    /** end.x: the range end of a horizontal line. */
    public float getPosD() {
        return end.x;
    }

    /** The coordinate the line keeps along its length: x if vertical, y if horizontal. */
    public float position() {
        return direction == VERTICAL ? start.x : start.y;
    }

    /** True when the line lies on the outer border of a width x height box at offset. */
    public boolean isOnBorder(float width, float height, float offset) {
        if (direction == VERTICAL) {
            return start.x == offset || start.x == offset + width;
        }
        return start.y == offset || start.y == offset + height;
    }

    /** True when the point is within tolerance of this line. */
    public boolean contains(float x, float y, float tolerance) {
        if (direction == VERTICAL) {
            return Math.abs(x - start.x) <= tolerance && y >= Math.min(start.y, end.y) && y <= Math.max(start.y, end.y);
        }
        return Math.abs(y - start.y) <= tolerance && x >= Math.min(start.x, end.x) && x <= Math.max(start.x, end.x);
    }

    /**
     * Moves the line across its direction to the given position, kept MIN_GAP inside its lower and
     * upper lines. Returns true when it moved.
     */
    public boolean moveTo(float position) {
        float min = lowerLine != null ? lowerLine.position() + MIN_GAP : Float.NEGATIVE_INFINITY;
        float max = upperLine != null ? upperLine.position() - MIN_GAP : Float.POSITIVE_INFINITY;
        if (min > max) {
            return false;
        }
        float target = Math.max(min, Math.min(max, position));
        if (target == position()) {
            return false;
        }
        if (direction == VERTICAL) {
            start.x = target;
            end.x = target;
        } else {
            start.y = target;
            end.y = target;
        }
        return true;
    }

    /** Puts the ends back on the attach lines after one of them moved. */
    public void update() {
        if (direction == VERTICAL) {
            if (attachLineStart != null) start.y = attachLineStart.position();
            if (attachLineEnd != null) end.y = attachLineEnd.position();
        } else {
            if (attachLineStart != null) start.x = attachLineStart.position();
            if (attachLineEnd != null) end.x = attachLineEnd.position();
        }
    }
}
