package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.photo.adjust.ListStack;
import com.milaren.asp.bean.BodyMask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logging.Logger2;

/**
 * Overlay that shows the cut-out subject (body) of the photo being edited, drawn through the
 * image-to-view matrix of the photo below it. Its contour string (x,y number pairs in image
 * pixels) gives the outline shown as a frame; in ERASER mode a finger stroke clears pixels of the
 * body, in EDIT mode a tap calls clickReplace while showReplace is on.
 */
public class BodyView extends View {

    /** What a touch on the view does. */
    public enum OperateType { NONE, EDIT, ERASER, CLIP }

    private Bitmap mBitmap;
    private Bitmap originalBitmap;
    /** Where the body bitmap's top-left corner sits in the image (the cut-out's box). */
    private float bodyLeft;
    private float bodyTop;
    private String contour;
    private int mImageRealWidth;
    private int mImageRealHeight;
    private OperateType mOperateType = OperateType.NONE;
    private final Matrix imageMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Eraser stroke paint; its stroke width is the brush size, offset is added to it. */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int offset;
    /** The subject's outline in image pixels (empty when no contour was given). */
    public final Path realPath = new Path();
    public String cachePath;
    public boolean showFrame;
    public boolean showReplace;
    public Function0<Unit> clickReplace;
    private boolean showCutout = true;
    private int showCutoutType;
    private final Path erasePath = new Path();
    /** The eraser strokes on the body, oldest first; the body is the bitmap set minus these. */
    public final ArrayList<BodyMask> strokes = new ArrayList<>();
    /** Strokes taken back by undo, for redo. */
    public final ListStack<BodyMask> redoHolder = new ListStack<>();
    private BodyMask stroke;
    private float lastX;
    private float lastY;

    public BodyView(Context context) {
        this(context, null);
    }

    public BodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(40f);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cachePath = new File(context.getCacheDir(), "body_cache.png").getAbsolutePath();
    }

    public Bitmap getMBitmap() {
        return mBitmap;
    }

    public int getMImageRealWidth() {
        return mImageRealWidth;
    }

    public int getMImageRealHeight() {
        return mImageRealHeight;
    }

    public OperateType getMOperateType() {
        return mOperateType;
    }

    public OperateType getOperateType() {
        return mOperateType;
    }

    public void setOperateType(OperateType type) {
        mOperateType = type;
        Logger2.logLazy(new StateLog(String.valueOf(type)));
        invalidate();
    }

    /** Sets (or with null clears) the body bitmap; its size becomes the real image size. */
    public void setImageView(Bitmap bitmap) {
        Logger2.logLazy(new SetImageNullableLog(bitmap, this));
        setBody(bitmap, null);
    }

    /** Sets the body bitmap and its contour (x,y pairs in image pixels, or its box in the image). */
    public void setImageView(Bitmap bitmap, String path) {
        Logger2.logLazy(new SetImageWithPathLog(bitmap, path, this));
        setBody(bitmap, path);
    }

    private void setBody(Bitmap bitmap, String path) {
        Logger2.logLazy(new SetBitmapLog(bitmap));
        mBitmap = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        originalBitmap = bitmap;
        contour = path;
        // The cut-out's box ("left,top,width,height", as the engine's crop answers) places the
        // body in the image and is its outline; the image's size is then the one applyMatrix gives.
        String[] box = path == null ? new String[0] : path.split(",");
        if (bitmap != null && box.length != 4) {
            mImageRealWidth = bitmap.getWidth();
            mImageRealHeight = bitmap.getHeight();
        }
        realPath.reset();
        bodyLeft = 0f;
        bodyTop = 0f;
        if (box.length == 4 && bitmap != null) {
            bodyLeft = Float.parseFloat(box[0].trim());
            bodyTop = Float.parseFloat(box[1].trim());
            realPath.addRect(bodyLeft, bodyTop, bodyLeft + Float.parseFloat(box[2].trim()),
                    bodyTop + Float.parseFloat(box[3].trim()), Path.Direction.CW);
            invalidate();
            return;
        }
        if (path != null) {
            Matcher m = Pattern.compile("-?\\d+(?:\\.\\d+)?").matcher(path);
            boolean first = true;
            while (m.find()) {
                float x = Float.parseFloat(m.group());
                if (!m.find()) break;
                float y = Float.parseFloat(m.group());
                if (first) realPath.moveTo(x, y); else realPath.lineTo(x, y);
                first = false;
            }
            if (!first) realPath.close();
        }
        invalidate();
    }

    /** Uses matrix (image pixels to view) for an image of width x height. */
    public void applyMatrix(Matrix matrix, int width, int height) {
        Logger2.logLazy(new SetMatrixLog(width, height, this));
        imageMatrix.set(matrix);
        imageMatrix.invert(inverseMatrix);
        mImageRealWidth = width;
        mImageRealHeight = height;
        invalidate();
    }

    public boolean hasBody() {
        return mBitmap != null;
    }

    public boolean isShowCutout() {
        return showCutout;
    }

    public void setShowCutout(boolean show) {
        showCutout = show;
        invalidate();
    }

    public int getShowCutoutType() {
        return showCutoutType;
    }

    public void setShowCutoutType(int type) {
        showCutoutType = type;
        invalidate();
    }

    /** Redraws the overlay. */
    public void invalidateOverlay() {
        invalidate();
    }

    /** Lowest y (image pixels) of the body: the contour's bottom, else the last non-clear row. */
    public float getBodyBottomY() {
        if (!realPath.isEmpty()) {
            RectF bounds = new RectF();
            realPath.computeBounds(bounds, true);
            return bounds.bottom;
        }
        if (mBitmap == null) return 0f;
        for (int y = mBitmap.getHeight() - 1; y >= 0; y--) {
            for (int x = 0; x < mBitmap.getWidth(); x++) {
                if (Color.alpha(mBitmap.getPixel(x, y)) != 0) return bodyTop + y;
            }
        }
        return 0f;
    }

    /** Draws the body at image pixels onto canvas (a canvas of the real image size). */
    public void drawTo(Canvas canvas) {
        if (mBitmap != null) canvas.drawBitmap(mBitmap, bodyLeft, bodyTop, bitmapPaint);
    }

    /** Undoes the erasing: the body goes back to the bitmap last set. */
    public void reset() {
        if (originalBitmap != null) mBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        erasePath.reset();
        strokes.clear();
        redoHolder.items.clear();
        invalidate();
    }

    /** Ends a stroke being drawn, before the stroke list changes (undo, redo). */
    public void prepareUndo() {
        erasePath.reset();
        stroke = null;
    }

    /** Draws the body again: the bitmap set, with every stroke of strokes erased from it. */
    public void refreshResult() {
        if (originalBitmap == null) return;
        mBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mBitmap);
        for (BodyMask mask : strokes) {
            Paint eraser = new Paint(paint);
            eraser.setStrokeWidth(mask.width);
            canvas.drawPath(mask.path, eraser);
        }
        invalidate();
    }

    /** Shows bitmap as the cut-out body (the background replacement's cut-out), keeping the outline. */
    public void setCutoutBitmap(Bitmap bitmap) {
        setBody(bitmap, contour);
    }

    /** Writes bitmap as PNG to path. */
    public void saveCache(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) return;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger2.log(e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || !showCutout) return;
        canvas.save();
        canvas.concat(imageMatrix);
        canvas.drawBitmap(mBitmap, bodyLeft, bodyTop, bitmapPaint);
        if (showFrame && !realPath.isEmpty()) canvas.drawPath(realPath, framePaint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mOperateType == OperateType.NONE) return false;
        float[] p = {event.getX(), event.getY()};
        inverseMatrix.mapPoints(p);
        // The eraser works in the body bitmap's pixels.
        p[0] -= bodyLeft;
        p[1] -= bodyTop;
        switch (mOperateType) {
            case ERASER:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    erasePath.reset();
                    erasePath.moveTo(p[0], p[1]);
                    stroke = new BodyMask();
                    stroke.width = paint.getStrokeWidth() + offset;
                    stroke.path.moveTo(p[0], p[1]);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    erasePath.quadTo(lastX, lastY, (p[0] + lastX) / 2, (p[1] + lastY) / 2);
                    Paint eraser = new Paint(paint);
                    eraser.setStrokeWidth(paint.getStrokeWidth() + offset);
                    new Canvas(mBitmap).drawPath(erasePath, eraser);
                    if (stroke != null) stroke.path.set(erasePath);
                    invalidate();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && stroke != null) {
                    strokes.add(stroke);
                    redoHolder.items.clear();
                    stroke = null;
                }
                lastX = p[0];
                lastY = p[1];
                return true;
            case CLIP:
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) Logger2.logLazy(new ClipDownLog(event));
                else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) Logger2.logLazy(new ClipMoveLog(event));
                else if (event.getActionMasked() == MotionEvent.ACTION_UP) Logger2.logLazy(ClipUpLog.INSTANCE);
                return true;
            default:
                if (event.getActionMasked() == MotionEvent.ACTION_UP && showReplace && clickReplace != null
                        && p[0] >= 0 && p[1] >= 0 && p[0] < mImageRealWidth && p[1] < mImageRealHeight) {
                    clickReplace.invoke();
                }
                return true;
        }
    }
}
