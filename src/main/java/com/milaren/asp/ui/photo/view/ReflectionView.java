/*
 * Draws a translucent copy of a bitmap shifted vertically and, in edit mode, a white guide line
 * with a drag icon that the user moves to set the shift. Positions live in two spaces: originY is
 * in view coordinates, after mMatrix, while currHeight is the same point mapped back through the
 * inverse of mMatrix. computeReflectionHeight converts the first into the second, and onDraw maps
 * currHeight forward again to place the copy. Dragging clamps originY between limits that
 * updateReflectionOrigin derives from phoneHeight. Changes from touch, applyReflectionInfo and
 * setEdit are reported to the InvalidateListener together with reflectionSize.
 */
package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.milaren.asp.R;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import app.authority.ReflectionInfo;



public final class ReflectionView extends View {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The copy and the edit handle are drawn only while this is true.
     */
    public boolean showReflection;

    public Bitmap mBitmap;

    /**
     * Drag handle decoded in the constructor; its size also defines the touch target.
     */
    public Bitmap icon;

    /**
     * When false, onTouchEvent returns false and no handle is drawn.
     */
    public boolean edit = false;

    public Bitmap reflectionOriginalBitmap;

    /**
     * Image-to-view transform; its current value decides every conversion between originY and
     * currHeight, and it starts as identity.
     */
    public Matrix mMatrix = new Matrix();

    public InvalidateListener invalidateReflection;

    /**
     * Stored and forwarded to the listener; this view does not use it for drawing.
     */
    public int reflectionSize = 100;

    /**
     * Opacity in tenths: alpha = concentration × 0.1 × 255, so the default 5 gives 127 and 10
     * gives 255.
     */
    public int reflectionConcentration = 5;

    public float downX;

    public float downY;

    /**
     * Handle position in view coordinates; it stays -1 until updateReflectionOrigin or a drag sets
     * it.
     */
    public float originY = -1;

    /**
     * originY mapped back into image coordinates; used as the vertical shift of the copy.
     */
    public float currHeight;

    public int[] point = {0, 0};

    /**
     * Drag bounds in view coordinates: image y 0 and image y phoneHeight, mapped through mMatrix.
     */
    public float upperLimit;

    public float lowerLimit;

    /**
     * Set on a down event when the touch lands on the handle; move events drag only while it is
     * true.
     */
    public boolean clickIcon;

    /**
     * Image-space bottom used for the lower drag bound; it is 1 until set_phoneHeight is called.
     */
    public int phoneHeight = 1;

    /**
     * Restores saved state. A non-negative cacheHeight is taken as an image-space height and
     * mapped forward by updateReflectionOrigin, while a negative one keeps the current originY and
     * only recomputes currHeight from it.
     */
    public final void applyReflectionInfo(ReflectionInfo reflectionInfo) {
        reflectionSize = reflectionInfo.currentReflectionSize;
        reflectionConcentration = reflectionInfo.currentReflectionConcentration;
        showReflection = reflectionInfo.hasShowReflection;
        float cacheHeight = reflectionInfo.cacheHeight;
        if (cacheHeight >= 0.0f) {
            updateReflectionOrigin(cacheHeight);
        } else {
            setCurrHeight(computeReflectionHeight());
        }
        InvalidateListener listener = invalidateReflection;
        if (listener != null) {
            listener.onReflectionChanged(currHeight, reflectionSize);
        }
        invalidate();
    }

    public ReflectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_up_down);
    }

    /**
     * Maps three image-space points through mMatrix. For example, with scale 2 and a y translation
     * of 100, phoneHeight 500 gives limits 100 and 1100, and height 200 gives originY 500, which
     * computeReflectionHeight maps back to 200.
     */
    public final void updateReflectionOrigin(float height) {
        float[] topPoint = {0.0f, 0.0f};
        mMatrix.mapPoints(topPoint);
        float[] bottomPoint = {0.0f, (float) phoneHeight};
        mMatrix.mapPoints(bottomPoint);
        float[] heightPoint = {0.0f, height};
        mMatrix.mapPoints(heightPoint);

        upperLimit = topPoint[1];
        lowerLimit = bottomPoint[1];

        originY = heightPoint[1];
        setCurrHeight(computeReflectionHeight());
    }

    /**
     * The swap happens later on the UI thread, so mBitmap still holds the old bitmap right after
     * this returns.
     */
    public final void setNewBitmap(Bitmap bitmap) {
        // Posted so the work runs on the UI thread after pending layout: the new bitmap is shown.
        post(() -> {
            mBitmap = bitmap;
            invalidate();
        });
    }

    /**
     * Paints mBitmap onto the given bitmap, shifted down by currHeight in that bitmap's own pixels
     * and with the same alpha as onDraw; it does nothing when mBitmap is null. Canvas requires the
     * target bitmap to be mutable.
     */
    public final void drawReflection(Bitmap bitmap) {
        Bitmap current = mBitmap;
        if (current == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        if (mBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postTranslate(0.0f, currHeight);
            Bitmap bitmapBg = mBitmap;
            Intrinsics.checkNotNull(bitmapBg);
            Paint paint = new Paint();
            paint.setAlpha((int) (reflectionConcentration * 0.1d * 255.0d));
            canvas.drawBitmap(bitmapBg, matrix, paint);
        }
        canvas.save();
    }

    // 将 originY 逆映射回原始坐标
    public final float computeReflectionHeight() {
        // Copies mMatrix before inverting, so the shared matrix is untouched. If the matrix is not
        // invertible, invert returns false and the inverse stays identity, so originY is returned
        // unchanged.
        Matrix inverse = new Matrix();
        Matrix copy = new Matrix();
        Matrix current = mMatrix;
        copy.set(current);
        copy.invert(inverse);
        float[] coords = {0.0f, originY};
        inverse.mapPoints(coords);
        return coords[1];
    }

    /**
     * Reports the stored currHeight without recomputing it, then redraws.
     */
    public final void notifyReflectionChanged() {
        InvalidateListener listener = invalidateReflection;
        if (listener != null) {
            listener.onReflectionChanged(currHeight, reflectionSize);
        }
        invalidate();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        Logger2.log("dispatchTouchEvent " + motionEvent.getAction(), "Touch");
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The copy is drawn with mMatrix plus an extra shift equal to the mapped distance between
        // image y 0 and currHeight; with scale 2, a currHeight of 200 moves it 400 view pixels
        // down.
        if (mBitmap != null && showReflection) {
            float[] heightPoint = {0.0f, currHeight};
            float[] originPoint = {0.0f, 0.0f};
            mMatrix.mapPoints(heightPoint);
            mMatrix.mapPoints(originPoint);
            Matrix matrix = new Matrix();
            matrix.set(mMatrix);
            matrix.postTranslate(0.0f, heightPoint[1] - originPoint[1]);
            Bitmap bitmap = mBitmap;
            Intrinsics.checkNotNull(bitmap);
            Paint paint = new Paint();
            paint.setAlpha((int) (reflectionConcentration * 0.1d * 255.0d));
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        // The handle is drawn at originY in view coordinates, without mMatrix: a white line runs
        // from the left edge to the icon's center, and the icon sits at the right edge, centered
        // on the line.
        if (icon != null && (edit) && showReflection) {
            float startY = originY;
            float lineEndX = ((float) getWidth()) - (icon.getWidth() / 2);
            float endY = originY;

            // 设置画笔的基本属性。

            Paint linePaint = new Paint();
            linePaint.setColor(-1);
            linePaint.setStrokeWidth(3.0f);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setAntiAlias(true);
            linePaint.setShadowLayer(25.0f, 0.0f, 0.0f, getContext().getResources().getColor(R.color.persent_black_10));
            canvas.drawLine(0.0f, startY, lineEndX, endY, linePaint);

            float left = ((float) getWidth()) - ((float) icon.getWidth());
            float top = originY - ((float) (icon.getHeight() / 2));
            float right = (float) getWidth();
            float centerY = originY;
            RectF rectF = new RectF(left, top, right, centerY + ((float) (icon.getHeight() / 2)));
            Bitmap iconBitmap = icon;
            Intrinsics.checkNotNull(iconBitmap);
            canvas.drawBitmap(iconBitmap, rectF.left, rectF.top, new Paint());
        }
    }

    public final int get_phoneHeight() {
        return phoneHeight;
    }

    public final void set_phoneHeight(int phoneHeight) {
        this.phoneHeight = phoneHeight;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        Logger2.log("dispatchTouchEvent " + motionEvent.getAction(), "onTouchEvent");
        // Outside edit mode this returns false, so the touch is not consumed.
        if (!edit) {
            return edit;
        }
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, 2 is ACTION_MOVE and 3 is ACTION_CANCEL; ACTION_UP leaves
        // clickIcon set until the next down event.
        if (action != 0) {
            if (action != 2) {
                if (action == 3) {
                    clickIcon = false;
                }
            } else if (clickIcon) {
                // Moves the handle by the finger's change since the last event, then clamps it.
                // For example, originY 300, downY 310 and y 330 give 320, and with lowerLimit 310
                // it is held at 310.
                float newOriginY = (originY + y) - downY;
                originY = newOriginY;
                float upper = upperLimit;
                if (newOriginY < upper) {
                    originY = upper;
                } else {
                    float lower = lowerLimit;
                    if (newOriginY > lower) {
                        originY = lower;
                    }
                }
                setCurrHeight(computeReflectionHeight());
                // The listener gets a freshly computed height, which equals the currHeight just
                // set.
                float reflectionHeight = computeReflectionHeight();
                invalidate();
                InvalidateListener listener = invalidateReflection;
                if (listener != null) {
                    listener.onReflectionChanged(reflectionHeight, reflectionSize);
                }
                // Resetting the reference point makes the next move relative to this event.
                downX = x;
                downY = y;
            }
        } else if (icon != null) {
            // The touch target is the icon's rectangle centered on originY at the right edge,
            // matching where onDraw places it.
            RectF rectF = new RectF(((float) getWidth()) - ((float) icon.getWidth()), originY - ((float) (icon.getHeight() / 2)), (float) getWidth(), originY + ((float) (icon.getHeight() / 2)));
            clickIcon = rectF.contains(x, y);
            downX = x;
            downY = y;
        }

        return edit;
    }

    public final InvalidateListener getInvalidateReflection() {
        return invalidateReflection;
    }

    public final void setInvalidateReflection(InvalidateListener listener) {
        invalidateReflection = listener;
    }

    public final Bitmap getIcon() {
        return icon;
    }

    public final void setIcon(Bitmap bitmap) {
        icon = bitmap;
    }

    public final Bitmap getReflectionOriginalBitmap() {
        return reflectionOriginalBitmap;
    }

    public final void setReflectionOriginalBitmap(Bitmap bitmap) {
        reflectionOriginalBitmap = bitmap;
    }

    public final Bitmap getMBitmap() {
        return mBitmap;
    }

    public final void setMBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public final Matrix getMMatrix() {
        return mMatrix;
    }

    public final void setMMatrix(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "<set-?>");
        mMatrix = matrix;
    }

    public final int getReflectionSize() {
        return reflectionSize;
    }

    public final void setReflectionSize(int size) {
        reflectionSize = size;
    }

    public final int getReflectionConcentration() {
        return reflectionConcentration;
    }

    public final void setReflectionConcentration(int concentration) {
        reflectionConcentration = concentration;
    }

    public final float getDownX() {
        return downX;
    }

    public final void setDownX(float value) {
        downX = value;
    }

    public final float getDownY() {
        return downY;
    }

    public final void setDownY(float value) {
        downY = value;
    }

    public final float getOriginY() {
        return originY;
    }

    public final void setOriginY(float value) {
        originY = value;
    }

    public final float getCurrHeight() {
        return currHeight;
    }

    public final void setCurrHeight(float height) {
        currHeight = height;
    }

    public final int[] getPoint() {
        return point;
    }

    public final void setPoint(int[] values) {
        Intrinsics.checkNotNullParameter(values, "<set-?>");
        point = values;
    }

    public final void setClickIcon(boolean clickIcon) {
        this.clickIcon = clickIcon;
    }

    public final void setShowReflection(boolean showReflection) {
        this.showReflection = showReflection;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Also notifies the listener and redraws, so the handle appears or disappears at once.
     */
    public final void setEdit(boolean editing) {
        edit = editing;
        notifyReflectionChanged();
    }

    // 倒影的监听
    public interface InvalidateListener {

        /**
         * Receives the image-space height and the stored reflectionSize.
         */
        void onReflectionChanged(float currentPointHeight, int currentReflectionSize);
    }
}
