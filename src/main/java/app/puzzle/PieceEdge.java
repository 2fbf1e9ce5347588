package app.puzzle;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One area of a puzzle layout, bounded by its left, top, right and bottom lines. A poster area
 * may carry a mask: the image at `mask` is loaded at the area's size and handed back through
 * setDrawable, then drawn over the area's piece.
 */
public class PieceEdge {
    public PieceLine left;
    public PieceLine top;
    public PieceLine right;
    public PieceLine bottom;
    public String mask;
    private Drawable drawable;
    private final RectF rect = new RectF();
    private final Path path = new Path();

    /** The outer area of the given bounds, with its four border lines. */
    public PieceEdge(RectF bounds) {
        PointF lt = new PointF(bounds.left, bounds.top);
        PointF rt = new PointF(bounds.right, bounds.top);
        PointF lb = new PointF(bounds.left, bounds.bottom);
        PointF rb = new PointF(bounds.right, bounds.bottom);
        left = new PieceLine(lt, lb);
        top = new PieceLine(lt, rt);
        right = new PieceLine(rt, rb);
        bottom = new PieceLine(lb, rb);
    }

    /** A copy bounded by the same lines as src. */
    public PieceEdge(PieceEdge src) {
        left = src.left;
        top = src.top;
        right = src.right;
        bottom = src.bottom;
        mask = src.mask;
    }

    public float left() {
        return left.position();
    }

    public float top() {
        return top.position();
    }

    public float right() {
        return right.position();
    }

    public float bottom() {
        return bottom.position();
    }

    public float getOffsetX() {
        return left();
    }

    public float getOffsetY() {
        return top();
    }

    public float getWidth() {
        return right() - left();
    }

    public float getHeight() {
        return bottom() - top();
    }

    public float centerX() {
        return (left() + right()) / 2f;
    }

    public float centerY() {
        return (top() + bottom()) / 2f;
    }

    /** The area's rectangle shrunk by margin on each side. */
    public RectF getRect(float margin) {
        rect.set(left() + margin, top() + margin, right() - margin, bottom() - margin);
        return rect;
    }

    /** The clip outline of the area: the rectangle shrunk by margin, corners rounded by radian. */
    public Path getAreaPath(float margin, float radian) {
        path.reset();
        path.addRoundRect(getRect(margin), radian, radian, Path.Direction.CW);
        return path;
    }

    public boolean contains(float x, float y) {
        return x >= left() && x <= right() && y >= top() && y <= bottom();
    }

    public String getImagePath() {
        return mask;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
