/*
 * Draws a shadow bitmap through bgMatrix when showShadow is on. drawShadow is a separate path that
 * builds its own matrix: it scales the shadow by the ratio between its mapped edge lengths and
 * bgMatrix's scale entries, then moves it to an offset expressed in image pixels. setShadowBitmap
 * stores the bitmap and redraws, while setShowShadow only stores the flag.
 */
package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class ShadowView extends View {
    /**
     * Image size in its own pixels, used by drawShadow to turn bgMatrix's translation into image
     * units.
     */
    public int mImageRealHeight;
    public int mImageRealWidth;
    public boolean showShadow;
    public Bitmap shadowBitmap;

    public float downX;

    /**
     * Transform used by both drawing paths; replacing it through set_bgMtrix does not redraw.
     */
    public Matrix bgMatrix = new Matrix();

    // 按变换后的图片尺寸缩放阴影，并对齐到图片的偏移位置
    public final void drawShadow(Canvas canvas) {
        if (shadowBitmap != null) {
            float[] origin = {0.0f, 0.0f};
            bgMatrix.mapPoints(origin);
            RectF rectF = new RectF(0.0f, 0.0f, (float) mImageRealWidth, (float) mImageRealHeight);
            bgMatrix.mapRect(rectF);
            Matrix matrix = bgMatrix;
            float[] values = new float[9];
            matrix.getValues(values);
            float offsetX = (values[2] - origin[0]) / (rectF.width() * 1.0f) * mImageRealWidth;
            Matrix matrix2 = bgMatrix;
            float[] values2 = new float[9];
            matrix2.getValues(values2);
            float offsetY = (values2[5] - origin[1]) / (rectF.height() * 1.0f) * mImageRealHeight;
            Matrix shadowMatrix = new Matrix();

            // 这个是基本点
            float[] topLeft = {0.0f, 0.0f};
            float[] bottomLeft = new float[2];
            bottomLeft[0] = 0.0f;
            Bitmap bitmap = shadowBitmap;
            Intrinsics.checkNotNull(bitmap);
            bottomLeft[1] = bitmap.getHeight();
            float[] topRight = new float[2];
            topRight[0] = bitmap.getWidth();
            topRight[1] = 0.0f;
            bgMatrix.mapPoints(topLeft);
            bgMatrix.mapPoints(bottomLeft);
            bgMatrix.mapPoints(topRight);
            // Lengths of the shadow's mapped left and top edges, found with Pythagoras so that
            // rotation in bgMatrix does not change them; a 200-wide shadow under scale 1.5 maps to
            // a width of 300.
            float absX = Math.abs(topLeft[0] - bottomLeft[0]);
            float squareX = Math.abs(topLeft[0] - bottomLeft[0]) * absX;
            float absY = Math.abs(topLeft[1] - bottomLeft[1]);
            float mappedHeight = (float) Math.sqrt(Math.abs(topLeft[1] - bottomLeft[1]) * absY + squareX);
            float absX2 = Math.abs(topLeft[0] - topRight[0]);
            float squareX2 = Math.abs(topLeft[0] - topRight[0]) * absX2;
            float absY2 = Math.abs(topLeft[1] - topRight[1]);
            float mappedWidth = (float) Math.sqrt(Math.abs(topLeft[1] - topRight[1]) * absY2 + squareX2);
            float widthScale = mappedWidth / bitmap.getWidth();
            Matrix matrix3 = bgMatrix;
            float[] values3 = new float[9];
            matrix3.getValues(values3);
            // Dividing by bgMatrix's x and y scale entries leaves only their ratio. With no
            // rotation or skew, 300 / 200 = 1.5 divided by 1.5 gives 1, so the shadow keeps its
            // own pixel size.
            float scaleX = widthScale / values3[0];
            float heightScale = mappedHeight / bitmap.getHeight();
            Matrix matrix4 = bgMatrix;
            float[] values4 = new float[9];
            matrix4.getValues(values4);
            shadowMatrix.postScale(scaleX, heightScale / values4[4]);
            float[] pivot = new float[2];
            pivot[0] = (float) bitmap.getWidth() / 2;
            pivot[1] = bitmap.getHeight();
            shadowMatrix.mapPoints(pivot);
            shadowMatrix.postRotate(0.0f, pivot[0], pivot[1]);

            // The shadow's scaled top-left corner is moved onto the computed offset.
            float[] start = {0.0f, 0.0f};
            shadowMatrix.mapPoints(start);
            shadowMatrix.postTranslate(offsetX - start[0], offsetY - start[1]);

            canvas.drawBitmap(bitmap, shadowMatrix, new Paint());
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Only this path runs when the view draws; drawShadow is not called from here.
        if (showShadow) {
            if (shadowBitmap != null) {
                canvas.drawBitmap(shadowBitmap, bgMatrix, null);
            }
        }
    }

    public final void setShowShadow(boolean show) {
        showShadow = show;
    }

    public final int getMImageRealWidth() {
        return mImageRealWidth;
    }

    public final void setMImageRealWidth(int width) {
        mImageRealWidth = width;
    }

    public final int getMImageRealHeight() {
        return mImageRealHeight;
    }

    public final void setMImageRealHeight(int height) {
        mImageRealHeight = height;
    }

    public final float getDownX() {
        return downX;
    }

    public final void setDownX(float downX) {
        this.downX = downX;
    }

    public final boolean getShowShadow() {
        return showShadow;
    }

    public final Bitmap get_shadowBitmap() {
        return shadowBitmap;
    }

    public final void set_shadowBitmap(Bitmap bitmap) {
        shadowBitmap = bitmap;
    }

    public final Matrix get_bgMtrix() {
        return bgMatrix;
    }

    public final void set_bgMtrix(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<set-?>");
        bgMatrix = matrix;
    }

    /**
     * Use this rather than set_shadowBitmap when the change must show, since only this redraws.
     */
    public final void setShadowBitmap(Bitmap bitmap) {
        set_shadowBitmap(bitmap);
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The message is wrapped so its text is built only when invoked.
        Logger2.debug(new ShadowVisibilityMessage(visibility));
    }

    public ShadowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
