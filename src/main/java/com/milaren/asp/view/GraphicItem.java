/*
 * A contract for drawable items: each one reports a type, position, matrix, path and bounds, and
 * can be reset. The defaults give a scale of 1, no hit rectangle and an unchanged paint. A default
 * factory also builds a handler that drives show and hide callbacks.
 */
package com.milaren.asp.view;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public interface GraphicItem {
    public static enum GraphicType {
        None,
        Bitmap,
        Path,
        Text,
        Rect
    }

    //重置所有
    void reset();

    //缩放Scale
    default float getScale() {
        // Items that don't override this are treated as unscaled.
        return 1.0f;
    }

    //Path
    Path getPath();

    //GraphicType
    GraphicType getType();

    //PianMoX坐标
    float getX();

    //PianMoY坐标
    float getY();

    //Matrix
    Matrix getMatrix();

    //定位矩形
    default Rect getHitRect() {
        // Null by default, meaning no hit rectangle.
        return null;
    }

    Rect getBounds();

    /**
     * Returns the same paint, unchanged, unless an item overrides this.
     */
    default Paint applyPaint(Paint paint) {
        return paint;
    }

    //显示/隐藏回调
    public interface GraphicItemListener {
        public void onShow();

        public void onHide();
    }

    //创建显示/隐藏的Handler
    default GraphicItemHandler createHandler(
                                    final GraphicItemListener listener) {
        // Each call builds a new handler bound to the calling thread's Looper, so call it on a
        // thread that has one, such as the main thread.
        return new GraphicItemHandler(listener);
    }
}
