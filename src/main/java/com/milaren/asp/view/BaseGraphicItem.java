/*
 * A minimal GraphicItem with a position, a type and its own Matrix, but no path or bounds, so
 * getPath and getBounds return null. type starts as Text, and reset only sets it to None, leaving
 * x, y and the matrix as they are.
 */
package com.milaren.asp.view;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;

public class BaseGraphicItem implements GraphicItem {
    public float x = 0f;
    public float y = 0f;

    @Override
    public final GraphicType getType() {
        return this.type;
    }

    public GraphicType type = GraphicType.Text;

    /**
     * getMatrix hands out this same instance, so a caller that transforms it changes this item's
     * matrix.
     */
    public final Matrix _matrix = new Matrix();

    @Override
    public final Path getPath() {
        return null;
    }

    @Override
    public final void reset() {
        this.type = GraphicType.None;
    }

    @Override
    public final float getX() {
        return this.x;
    }

    @Override
    public final float getY() {
        return this.y;
    }

    @Override
    public Rect getBounds() {
        return null;
    }

    @Override
    public final Matrix getMatrix() {
        return this._matrix;
    }

}
