/*
 * A sticker that draws nothing and has no view. It keeps only a matrix and a z-index, and it
 * reports no size.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * 空贴图
 */
public final class EmptySticker extends Sticker {

    @Override
    public final void draw(Canvas canvas) {

    }

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final int getWidth() {
        // There is no size to give, so asking for the width or height throws NullPointerException.
        throw new NullPointerException();
    }

    @Override
    public final int getHeight() {
        throw new NullPointerException();
    }

    @Override
    public final Matrix getMatrix() {
        return this.matrix;
    }

    @Override
    public final void setMatrix(Matrix matrix) {
        // The base setMatrix copies into the existing matrix. This class does not create one at
        // construction, so it is created here first.
        if (this.matrix == null) {
            this.matrix = new Matrix();
        }
        super.setMatrix(matrix);
    }

    @Override
    public final void release() {
    }

    @Override
    public final int setZIndex(int index) {
        return this.zIndex = index;
    }

    @Override
    public final int getZIndex() {
        return this.zIndex;
    }
}
