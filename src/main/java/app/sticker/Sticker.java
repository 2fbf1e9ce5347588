/*
 * Base type for items placed on a sticker canvas. Each one holds a matrix that carries all of its
 * translation, scale and rotation. The helpers here read size, scale, rotation and centre back out
 * of that matrix, combined with the raw width and height that subclasses supply.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;

import java.util.UUID;

public abstract class Sticker {
    public Matrix matrix;
    public int zIndex = 0;
    /**
     * Scratch buffer that each matrix read below overwrites. Its contents are valid only right
     * after the call that filled it.
     */
    public final float[] matrixValues = new float[9];
    public boolean boundsEnabled = true;
    /**
     * A random UUID with the dashes removed, giving 32 hex characters, created once per instance.
     */
    public String uuid = UUID.randomUUID().toString().replace("-", "");

    public Matrix getMatrix() {
        return this.matrix;
    }

    public void setMatrix(Matrix matrix) {
        // Copies into the existing matrix, so matrix must be non-null before this is called.
        this.matrix.set(matrix);
    }

    /**
     * 画自己
     */
    public abstract void draw(Canvas canvas);

    public abstract View getView();

    /**
     * 返回原始宽度
     */
    public abstract int getWidth();

    /**
     * 返回原始的高度
     */
    public abstract int getHeight();

    public abstract int setZIndex(int index);

    public abstract int getZIndex();

    /**
     * 获取贴图的当前宽度
     */
    public final float getCurrentWidth() {
        return this.getWidth() * this.getScaleX(this.matrix);
    }

    public final float getScaledWidth() {
        matrix.getValues(matrixValues);
        float a = matrixValues[Matrix.MSCALE_X];
        float c = matrixValues[Matrix.MSKEW_Y];
        // Returns the length of the transformed x axis. For a 90-degree turn with scale 2,
        // MSCALE_X is 0 and MSKEW_Y is 2, giving twice the width whatever the rotation.
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(c, 2)) * this.getWidth();
    }

    public final float getScaledHeight() {
        matrix.getValues(matrixValues);
        float b = matrixValues[Matrix.MSKEW_X];
        float d = matrixValues[Matrix.MSCALE_Y];
        return (float) Math.sqrt(Math.pow(b, 2) + Math.pow(d, 2)) * this.getHeight();
    }

    public final float getRotation() {
        this.matrix.getValues(this.matrixValues);
        double k = matrixValues[Matrix.MSKEW_X];
        this.matrix.getValues(this.matrixValues);
        double n = matrixValues[Matrix.MSCALE_Y];
        // For a rotation by θ, MSKEW_X is -sin θ and MSCALE_Y is cos θ, so atan2 gives -θ and the
        // sign flip returns θ in degrees; the constant is 180/π. For 30 degrees the inputs are
        // -0.5 and 0.866, atan2 gives -30, and the result is 30.
        return (float) -(Math.atan2(k, n) * 57.29577951308232);
    }

    public final PointF getCenterPoint() {
        // Integer division drops half a pixel on odd sizes; for example, a width of 101 gives 50.
        PointF centerPoint = new PointF(this.getWidth() / 2, this.getHeight() / 2);
        //算出矩阵的映射点
        float[] mi = {centerPoint.x, centerPoint.y};
        float[] olds = new float[2];
        this.matrix.mapPoints(olds, mi);
        centerPoint.x = olds[0];
        centerPoint.y = olds[1];
        return centerPoint;
    }

    //定义为在x轴有一定缩放。另一个方向直接交给x轴处理
    public final float getScaleX(Matrix matrix) {
        matrix.getValues(this.matrixValues);
        // Reads the matrix passed in, but writes into the shared scratch buffer.
        return (float) Math.sqrt(Math.pow(this.matrixValues[Matrix.MSCALE_X], 2) + Math.pow(this.matrixValues[Matrix.MSKEW_Y], 2));
    }

    public void release() {
    }
}
