package app.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * An image placed in one area of a puzzle: drawn through its matrix and clipped to the area.
 * fitArea() centre-crops the image into the area; drags and pinches post onto the matrix.
 */
public class PuzzlePiece {
    private Bitmap bitmap;
    private String path;
    private PieceEdge area;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mapped = new RectF();

    public PuzzlePiece(Bitmap bitmap, String path, PieceEdge area) {
        this.bitmap = bitmap;
        this.path = path;
        this.area = area;
        fitArea();
    }

    public String getPath() {
        return path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PieceEdge getArea() {
        return area;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /** Takes another image (and its path) and centre-crops it into the area. */
    public void set(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
        fitArea();
    }

    /** Scales the image to cover the area and centres it there. */
    public void fitArea() {
        matrix.reset();
        if (bitmap == null || area == null) {
            return;
        }
        float w = area.getWidth();
        float h = area.getHeight();
        float scale = Math.max(w / bitmap.getWidth(), h / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(area.centerX() - bitmap.getWidth() * scale / 2f,
                area.centerY() - bitmap.getHeight() * scale / 2f);
    }

    /** The image's current bounds on screen. */
    public RectF getMappedBounds() {
        mapped.set(0, 0, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
        matrix.mapRect(mapped);
        return mapped;
    }

    /** True when the image covers its whole area. */
    public boolean isFilledArea() {
        RectF b = getMappedBounds();
        return b.left <= area.left() && b.top <= area.top() && b.right >= area.right() && b.bottom >= area.bottom();
    }

    public boolean contains(float x, float y) {
        return area != null && area.contains(x, y);
    }

    public void postTranslate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    public void postScale(float scale, float px, float py) {
        matrix.postScale(scale, scale, px, py);
    }

    /** Draws the image clipped to the area shrunk by margin, corners rounded by radian. */
    public void draw(Canvas canvas, float margin, float radian) {
        if (bitmap == null || area == null) {
            return;
        }
        int save = canvas.save();
        canvas.clipPath(area.getAreaPath(margin, radian));
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(save);
    }
}
