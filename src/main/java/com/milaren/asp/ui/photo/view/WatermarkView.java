/*
 * An image view that lays a watermark over a photo drawn through mImageMatrix and lets the user
 * drag, rotate and scale it. mType picks the behaviour: 2 draws one overlay (bitmap or rendered
 * text) placed by `matrix`, with a frame and handles when selected; 3 tiles a 45° rotated bitmap
 * or text across the photo; 4 draws number and time lines near the photo's bottom-left. onTouch
 * edits matrix, rotation and scan, onDraw reads them, and drawWatermark repeats the same placement
 * on a full-size result bitmap by converting view coordinates into photo pixels. updateMatrix must
 * be called whenever the photo's display matrix changes, so the photo size and the overlay's
 * position and size stay in step.
 */
package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.authority.FindAuthorityRepository;
import app.featureusage.TimeoutConfig;
import app.screen.ResourceUtils;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.PictureSettings;
import com.milaren.asp.response.PhotoParams;


import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import kotlin.Unit;

public final class WatermarkView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Supplies text, colour, alpha, font and the text-or-bitmap choice; when null, modes 2 and 3
     * fall back to the plain bitmap and mode 4 draws nothing.
     */
    public PictureSettings waterMaskInfo;
    /**
     * Position of the last accepted ACTION_DOWN, in view coordinates.
     */
    public float downX;
    public float downY;
    /**
     * Previous pointer position; each ACTION_MOVE measures its drag delta and rotation angle from
     * here, then overwrites it.
     */
    public float lastX;
    public float lastY;
    /**
     * Reference point for scaling: a move's ratio is the centre-to-pointer distance over the
     * centre-to-reference distance. It is held in place while a shrink is stopped at the 0.5
     * floor.
     */
    public float scaleRefX;
    public float scaleRefY;
    /**
     * Running sum of drag deltas from ACTION_MOVE; neither reset() nor updateMatrix clears it.
     */
    public float postTranslateX;
    public float postTranslateY;

    /*旋转的角度*/
    public float rotation;

    /*缩放的倍数*/
    public float scan = 1;
    /*是否处于移动或者放大状态*/
    public boolean selected = false;
    /*缩放时*/
    public boolean scale = false;

    public Bitmap deleteBitmap; //删除图标
    public Bitmap scaleBitmap; // 缩放图标
    /**
     * Rebuilt by onDraw around the overlay's mapped bottom-right corner on each selected frame, so
     * it is empty until drawn once.
     */
    public RectF mScaleRectF = new RectF(); // 缩放区域
    public RectF mDeleteRectF = new RectF(); // 删除区域
    /**
     * Axis-aligned bounds of the mapped overlay, refreshed on every mode-2 draw and used as the
     * overlay's hit area.
     */
    public RectF rectBitmap = new RectF(); // 水印区域

    /**
     * Maps photo pixels (0..imageWidth, 0..imageHeight) to view coordinates; getImageRectF and
     * every export conversion depend on it.
     */
    public Matrix mImageMatrix = new Matrix();
    /**
     * Copy of the matrix last passed to updateMatrix; mode-3 onDraw uses it to size text tiles.
     */
    public Matrix mBgMatrix = new Matrix();


    /**
     * Overlay transform from watermark bitmap pixels to view coordinates; touch edits it, onDraw
     * uses it for placement and hit areas.
     */
    public final Matrix matrix = new Matrix();
    public Bitmap bitmap;

    /**
     * Photo scale last read from mImageMatrix in mode-4 onDraw.
     */
    public float mCurrentScaleX = 1.f;

    public float mCurrentScaleY = 1.f;

    /**
     * Divisor for tile size: the tile is the target width or height divided by this, so 10 on a
     * 1000 px wide photo gives 100 px tiles.
     */
    public float _tileScale = 10.0f;
    /**
     * Mode selector, 2 by default. onTouch ignores modes 1 and 3; onDraw handles 2 and 3 with a
     * bitmap and 4 without one.
     */
    public int mType = 2;
    /**
     * Paint shared by all watermark bitmap draws; setMaskAlpha sets its alpha.
     */
    public Paint alphaPaint = new Paint();
    /**
     * Photo size in pixels, set by updateMatrix; while both are zero getImageRectF is empty.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * When true, onTouch returns false at once so the events pass through.
     */
    public boolean intercept;
    /**
     * Cleared by setBitmap and by updateMatrix when the photo size no longer matches.
     */
    public Bitmap tiledBitmap;
    /**
     * Text bitmap from the last mode-2 draw; drawWatermark exports this instead of bitmap, so a
     * text export needs at least one draw first.
     */
    public Bitmap textBitmap;

    /**
     * Empty type accepted by setViewLis, which keeps nothing.
     */
    public interface WatermarkListener {
    }

    /**
     * MATRIX scale type lets the image be placed by a matrix; the view listens to its own touches.
     */
    public WatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.setScaleType(ScaleType.MATRIX);
        this.setOnTouchListener(this);
    }

    /**
     * 重置坐标及缩放比例
     */
    public final void reset() {
        // Rebuilds matrix from the photo transform alone: its X and Y scale and the point where
        // the photo origin lands. Drag, rotation and custom size are lost. Example: photo scale
        // 0.5 with its origin at (10, 20) gives matrix scale 0.5 and translation (10, 20).
        rotation = 0;
        scan = 1;
        float[] floats = new float[]{0, 0};
        mImageMatrix.mapPoints(floats);

        float[] values = new float[9];
        this.mImageMatrix.getValues((float[])values);
        // scan ends up as the photo's X scale, so the earlier value of 1 does not last.
        this.scan = values[0];

        matrix.reset();
        float[] values2 = new float[9];
        this.mImageMatrix.getValues((float[])values2);
        this.matrix.postScale(values2[0], values2[4]);
        this.matrix.postTranslate(floats[0], floats[1]);
    }

    /**
     * Returns a PointF for the given coordinates.
     */
    public static PointF pointOf(float x, float y) {
        float[] p = new float[2];
        p[0] = x;
        p[1] = y;
        return new PointF(p[0], p[1]);
    }

    /**
     * Hit test for the overlay and both handles; a null or empty rect never hits. With no rotation
     * it is a plain rect test. Otherwise a ray is cast toward +x and its crossings with the rect's
     * four edges are counted, and an odd count means inside. Example: square 0..10 and point (5,
     * 5): the left edge crosses at x 0 (not beyond 5) and the right edge at x 10, so one crossing
     * means a hit.
     */
    public final boolean containsPoint(RectF rect, float x, float y) {
        if (rect != null && !rect.isEmpty()) {
            boolean changeRotate = this.rotation == 0.0F;
            boolean flag;
            if (changeRotate) {
                flag = rect.contains(x, y);
            } else {
                // 射线法：统计水平射线与四条边的交点个数
                PointF point = new PointF(x, y);
                PointF topLeft = pointOf(rect.left, rect.top);
                PointF bottomLeft = pointOf(rect.left, rect.bottom);
                PointF bottomRight = pointOf(rect.right, rect.bottom);
                PointF topRight = pointOf(rect.right, rect.top);
                PointF[] corners = {topLeft, bottomLeft, bottomRight, topRight};
                int crossings = 0;
                int count = 4;
                byte i = 0;
                while (i < count) {
                    PointF a = corners[i];
                    ++i;
                    PointF b = corners[i % 4];
                    // Horizontal edges (equal y) are skipped, which also keeps the division below
                    // away from zero.
                    if (a.y != b.y && point.y >= Math.min(a.y, b.y) && point.y <= Math.max(a.y, b.y)) {
                        // x at which the edge meets the horizontal line through the point, by
                        // linear interpolation along the edge.
                        double xRet = (double) (point.y - a.y) * (b.x - a.x) / (b.y - a.y) + a.x;
                        if (xRet > point.x) {
                            ++crossings;
                        }
                    }
                }

                flag = 0 < crossings && crossings % 2 == 1;
            }
            return flag;
        } else {
            return false;
        }
    }

    /**
     * Handles one-finger gestures in every mode but 1 and 3. Down selects the overlay or tests the
     * handles. Move drags, or rotates and scales when the gesture began on the scale handle. Up or
     * cancel shrinks the overlay to at most 80% of the photo and pushes it back inside.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.intercept) {
            return false;
        } else if (mType != 3 && mType != 1) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Used as a flag: 1 when the touch hits the overlay or, if already selected,
                    // either handle.
                    int touchRectList = 0;
                    if (selected) {
                        if (this.containsPoint(this.rectBitmap, event.getX(), event.getY()) || this.containsPoint(this.mScaleRectF, event.getX(), event.getY()) || this.containsPoint(this.mDeleteRectF, event.getX(), event.getY())) {
                            touchRectList = 1;
                        }
                    } else if (this.containsPoint(this.rectBitmap, event.getX(), event.getY())) {
                        touchRectList = 1;
                    }

                    // A touch outside every area deselects and returns false, so the event is not
                    // consumed.
                    if (touchRectList == 0) {
                        this.selected = false;
                        this.invalidate();
                        return false;
                    }

                    this.downX = event.getX();
                    this.downY = event.getY();
                    if (this.selected) {
                        // scale stays set for the rest of the gesture until up or cancel clears
                        // it.
                        this.scale = this.containsPoint(this.mScaleRectF, event.getX(), event.getY());
                        // Touching the delete handle only deselects; the bitmap stays set and the
                        // event is not consumed.
                        if (this.containsPoint(this.mDeleteRectF, event.getX(), event.getY())) {
                            this.selected = false;
                            return false;
                        }
                    }

                    // All move references start from the down point, so the first move causes no
                    // jump.
                    this.selected = true;
                    this.lastX = this.downX;
                    this.lastY = this.downY;
                    this.scaleRefX = this.lastX;
                    this.scaleRefY = this.lastY;
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // Fits the overlay after each gesture. If its bounds are wider or taller than
                    // 80% of the photo, it is scaled about its centre by the smaller ratio.
                    // Example: photo 1000 wide and overlay 1000 wide gives rate 0.8, while an
                    // overlay 500 wide keeps rate 1.
                    this.scale = false;
                    RectF mBitmap = new RectF(0.0F, 0.0F, (float)this.getMBitmap().getWidth(), (float)this.getMBitmap().getHeight());
                    this.matrix.mapRect(mBitmap);
                    Logger2.debug("onTouch   ACTION_CANCEL  mBitmap      " + mBitmap);
                    Logger2.debug("onTouch   ACTION_CANCEL   imageRectF      " + getImageRectF());
                    FloatRef rate = new FloatRef();
                    rate.element = 1.0F;
                    if (mBitmap.width() > getImageRectF().width() * 0.8F) {
                        rate.element = getImageRectF().width() / mBitmap.width() * 0.8F;
                    }

                    if (mBitmap.height() > getImageRectF().height() * 0.8) {
                        float rateY = getImageRectF().height() / mBitmap.height() * 0.8F;
                        rate.element = Math.min(rate.element, rateY);
                    }

                    float[] point = new float[2];
                    float half = 2;
                    point[0] = (float)this.getMBitmap().getWidth() / half;
                    point[1] = (float)this.getMBitmap().getHeight() / half;
                    this.matrix.mapPoints(point);
                    // The centre was mapped before scaling, so the overlay shrinks in place.
                    this.matrix.postScale(rate.element, rate.element, point[0], point[1]);
                    Logger2.debugLazy(new ScaleLogMessage(rate, point));
                    Logger2.debug("onTouch   ACTION_CANCEL  mBitmap      " + mBitmap);
                    // Bounds are taken again after the scale so the clamping below uses the new
                    // size.
                    mBitmap = new RectF(0.0F, 0.0F, (float)this.getMBitmap().getWidth(), (float)this.getMBitmap().getHeight());
                    this.matrix.mapRect(mBitmap);
                    // 超出图片范围时平移回图片内
                    if (mBitmap.top < this.getImageRectF().top) {
                        // After the 0.8 fit the bounds are smaller than the photo, so at most one
                        // edge of each pair can need a shift.
                        this.matrix.postTranslate(0.0F, this.getImageRectF().top - mBitmap.top);
                    }

                    if (mBitmap.bottom > this.getImageRectF().bottom) {
                        this.matrix.postTranslate(0.0F, -(mBitmap.bottom - this.getImageRectF().bottom));
                    }

                    if (mBitmap.left < this.getImageRectF().left) {
                        this.matrix.postTranslate(this.getImageRectF().left - mBitmap.left, 0.0F);
                    }

                    if (mBitmap.right > this.getImageRectF().right) {
                        this.matrix.postTranslate(-(mBitmap.right - this.getImageRectF().right), 0.0F);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // A move with no selection is ignored, so a missed down cannot drag the
                    // overlay.
                    if (!this.selected) {
                        return false;
                    }
                    float x = event.getX();
                    float y = event.getY();
                    float tx = x - this.lastX;
                    float ty = y - this.lastY;
                    float[] pointCenter;
                    // Scale-handle drag: the angle swept around the overlay centre from the last
                    // pointer to the current one rotates the overlay, and the distance ratio
                    // against scaleRef scales it.
                    if (this.scale) {
                        pointCenter = new float[2];
                        pointCenter[0] = (float)this.getMBitmap().getWidth() / (float)2;
                        pointCenter[1] = (float)this.getMBitmap().getHeight() / (float)2;
                        this.matrix.mapPoints(pointCenter);
                        Matrix translate = new Matrix();
                        translate.set(this.matrix);
                        float curX = event.getX();
                        float curY = event.getY();
                        float preX = this.lastX;
                        float preY = this.lastY;
                        float centerX = pointCenter[0];
                        float centerY = pointCenter[1];
                        // Triangle sides: c from centre to current, a from centre to previous, b
                        // from previous to current; the law of cosines then gives the angle at the
                        // centre.
                        double c = Math.hypot((double)(centerX - curX), (double)(centerY - curY));
                        double a = Math.hypot((double)(centerX - preX), (double)(centerY - preY));
                        double b = Math.hypot((double)(preX - curX), (double)(preY - curY));
                        // 余弦定理求旋转角度
                        double cos = (a * a + c * c - b * b) / (2 * a * c);
                        // Rounding can push cos slightly above 1, where acos returns NaN, so it is
                        // clamped.
                        if (cos >= 1.0D) {
                            cos = 1.0D;
                        }

                        float degree = (float)Math.toDegrees(Math.acos(cos));
                        PointF refLine = new PointF(this.lastX - pointCenter[0], this.lastY - pointCenter[1]);
                        PointF nowLine = new PointF(event.getX() - pointCenter[0], event.getY() - pointCenter[1]);
                        float delta = (float)0;
                        // The sign of the 2D cross product gives the turn direction. Example: ref
                        // (1, 0) and now (0, 1) give cross 1, so the degree stays positive, which
                        // is clockwise on screen because y points down.
                        float cross = refLine.x * nowLine.y - refLine.y * nowLine.x;
                        if (cross < delta) {
                            degree = -degree;
                        }

                        // translate was copied before this rotation; its mapped centre equals the
                        // rotated one because the rotation pivots on that centre.
                        matrix.postRotate(degree, pointCenter[0], pointCenter[1]);
                        rotation = rotation + degree;
                        float[] pointMid = new float[2];
                        pointMid[0] = (float)this.getMBitmap().getWidth() / (float)2;
                        pointMid[1] = (float)this.getMBitmap().getHeight() / (float)2;
                        translate.mapPoints(pointMid);
                        float curL = Math.abs(pointMid[0] - event.getX());
                        float curH = Math.abs(pointMid[1] - event.getY());
                        float curR = (float)Math.sqrt((double)(curH * curH + curL * curL));
                        float refL = Math.abs(pointMid[0] - this.scaleRefX);
                        float refH = Math.abs(pointMid[1] - this.scaleRefY);
                        // Example: pointer 150 px from the centre with the reference 100 px away
                        // gives refScale 1.5.
                        float refScale = curR / (float)Math.sqrt((double)(refH * refH + refL * refL));
                        float oldScan = this.scan;
                        // A shrink is floored at 0.5. refScale is chosen so that scan lands
                        // on 0.5, or stays put if already below. The reference point is not advanced here, so later
                        // ratios are still measured from the last accepted position.
                        if (refScale < 1 && oldScan * refScale <= 0.5) {
                            // Example: scan 0.6 with a ratio of 0.5 would reach 0.3, so refScale
                            // becomes 0.5/0.6 ≈ 0.833 and scan 0.5. With scan already 0.4, min(1,
                            // 1.25) is 1 and the size does not change.
                            refScale = Math.min(1.0F, 0.5F / oldScan);
                            this.scan = oldScan * refScale;
                        } else {
                            this.scaleRefX = event.getX();
                            this.scaleRefY = event.getY();
                            this.scan *= refScale;
                        }

                        // Scaling pivots on the overlay centre, so the overlay grows or shrinks in
                        // place, and matrix takes the result.
                        pointCenter = new float[2];
                        pointCenter[0] = (float)this.getMBitmap().getWidth() / (float)2;
                        pointCenter[1] = (float)this.getMBitmap().getHeight() / (float)2;
                        translate.mapPoints(pointCenter);
                        Matrix mScale = new Matrix();
                        mScale.set(this.matrix);
                        mScale.postScale(refScale, refScale, pointCenter[0], pointCenter[1]);
                        RectF matrixRect = new RectF((float)0, (float)0, (float)this.getMBitmap().getWidth(), (float)this.getMBitmap().getHeight());
                        mScale.mapRect(matrixRect);
                        this.matrix.set(mScale);
                    } else {
                        // A drag moves the scale reference with the pointer.
                        this.scaleRefX = event.getX();
                        this.scaleRefY = event.getY();
                        this.postTranslateX += tx;
                        this.postTranslateY += ty;
                        this.matrix.postTranslate(tx, ty);
                    }

                    // The last point always advances, so each move applies only the change since
                    // the previous event.
                    this.lastX = x;
                    this.lastY = y;
                    this.invalidate();
                    this.invalidate();
                    return true;
                }
                // Other actions are consumed and only trigger a redraw.
                default:
                    this.invalidate();
                    return true;
            }

            this.invalidate();
            return true;
        } else {
            return false;
        }
    }



    /**
     * Draws by mode. With a bitmap, mode 2 draws the overlay and, when selected, its guide lines,
     * outline and handles, and mode 3 tiles text or the bitmap over the photo. Without a bitmap,
     * mode 4 draws the number and time lines; any other case falls back to normal image drawing.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        if (this.getMBitmap() != null) {
            canvas.save();
            if (this.mType == 2) {
                Bitmap bitmap = this.getMBitmap();
                float w = (float)bitmap.getWidth();
                float h = (float)bitmap.getHeight();
                RectF src = new RectF(0.0F, 0.0F, w, h);
                this.matrix.mapRect(src);
                // Refreshed on every draw, so touch hit tests use the bounds from the last frame.
                this.rectBitmap.top = src.top;
                this.rectBitmap.left = src.left;
                this.rectBitmap.right = src.left + src.width();
                this.rectBitmap.bottom = src.top + src.height();
                if (this.waterMaskInfo != null && this.waterMaskInfo.getCurrentType() == 1) {
                    if (waterMaskInfo.getCurrentMarkText().length() > 0) {
                        // Mapped corners: a is top-left, d bottom-left, c bottom-right. ad and dc
                        // are the rotated overlay's true height and width, and they size the text
                        // bitmap. Example: 200x100 scaled by 1.5 and turned 30° gives dc 300 and
                        // ad 150.
                        float[] a =new float[]{0.0F,0.0F};
                        float[] d =new float[]{0,this.getMBitmap().getHeight()};
                        float[] c =new float[]{this.getMBitmap().getWidth(),this.getMBitmap().getHeight()};
                        this.matrix.mapPoints(a);

                        this.matrix.mapPoints(d);
                        this.matrix.mapPoints(c);
                        double aup = Math.pow((double)(a[0] - d[0]), (double)2);
                        double dup = Math.pow((double)(a[1] - d[1]), (double)2);
                        double ad = Math.sqrt((double) (aup + dup));
                        aup = Math.pow((double)(d[0] - c[0]), (double)2);
                        dup = Math.pow((double)(d[1] - c[1]), (double)2);
                        double dc = Math.sqrt((double) (aup + dup));
                        float[] cPoints = new float[]{this.getMBitmap().getWidth(),this.getMBitmap().getHeight()};
                        this.matrix.mapPoints(cPoints);
                        // Sizes are cut to ints, so 299.7 becomes 299.
                        Bitmap markBitmap = Bitmap.createBitmap((int) dc, (int) ad, Bitmap.Config.ARGB_8888);
                        Canvas canvas1=  new Canvas(markBitmap);
                        canvas1.drawColor(0, PorterDuff.Mode.CLEAR);

                        String text = waterMaskInfo.getCurrentMarkText();
                        int  count = waterMaskInfo.getCurrentMarkText().length();
                        TextPaint paint =  new TextPaint();
                        paint.setColor(Color.parseColor(waterMaskInfo.getCurrentFontColor()));
                        paint.setStyle(Paint.Style.FILL);
                        // getCurrent is read on a 0–10 scale: 10 gives 255 and 5 gives 127.
                        paint.setAlpha((int)(waterMaskInfo.getCurrent()/10.0f*255.0f));
                        paint.setTextSize(waterMaskInfo.getCurrentFontSize());
                        if (waterMaskInfo.getCurrentBold()){
                            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
                        }else{
                            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
                        }
                        // Text wraps at the bitmap width, so long text spans several lines.
                        StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, count, paint, markBitmap.getWidth()).build();
                        staticLayout.draw(canvas1);
                        // This local matrix hides the field. It places the text bitmap unscaled,
                        // centred on the overlay bounds, then rotates it by rotation about the
                        // overlay centre, because the bitmap is already at on-screen size.
                        Matrix matrix = new Matrix();
                        matrix.postTranslate(rectBitmap.centerX()-markBitmap.getWidth()/2,rectBitmap.centerY()-markBitmap.getHeight()/2);

                        float[] f = new float[]{(float)this.getMBitmap().getWidth()/2.0f, (float)this.getMBitmap().getHeight()/2.0f};
                        this.matrix.mapPoints(f);
                        matrix.postRotate(rotation,f[0], f[1]);


                        // Kept for drawWatermark, which scales this bitmap into the export.
                        this.textBitmap = markBitmap;
                        canvas.drawBitmap(markBitmap, matrix, this.alphaPaint);
                    }
                }else{
                    canvas.drawBitmap(this.getMBitmap(), this.matrix, this.alphaPaint);
                }
               // True only in text mode with empty text; then no outline or handles are drawn.
               boolean  milt ;
                if (this.waterMaskInfo != null && this.waterMaskInfo.getCurrentType() == 1) {
                    milt = this.waterMaskInfo.getCurrentMarkText() == null || this.waterMaskInfo.getCurrentMarkText().length() == 0;
                }else{
                    milt =false;
                }

                if (this.selected && !milt) {
                    Paint paint = new Paint();
                    paint.setColor(Color.RED);
                    paint.setStyle(Paint.Style.STROKE);
                    if (scaleBitmap == null) {
                        scaleBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bit_drag);
                    }
                    if (deleteBitmap == null) {
                        deleteBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cdsdk_menu_delete  );
                    }
                    Paint linePaint = new Paint();
                    linePaint.setStyle(Paint.Style.STROKE);
                    linePaint.setAntiAlias(true);
                    linePaint.setStrokeWidth(2.0F);
                    linePaint.setColor( Color.GREEN);
                    linePaint.setPathEffect(new DashPathEffect(new float[]{4.0F,4.0F}, 0.0F));
                    // Dashed cross through the overlay centre, reaching one bounds height up and
                    // down and one bounds width left and right.
                    float l = rectBitmap.centerX();
                    float t = rectBitmap.centerY()-src.height();
                    float r = rectBitmap.centerX();
                    float b = rectBitmap.centerY()+src.height();
                    canvas.drawLine(l, t, r, b, linePaint);

                    float l2 = rectBitmap.centerX()-src.width() ;
                    float t2 = rectBitmap.centerY() ;
                    float r2 = rectBitmap.centerX()+src.width();
                    float b2 = rectBitmap.centerY() ;
                    canvas.drawLine(l2, t2, r2, b2, linePaint);


                    // rectPoint maps (0,0), leftTop maps (0,h), rightTop (w,0) and rightBottom
                    // (w,h); the path visits them in order around the rotated outline.
                    float[] rectPoint = new float[]{0.0F,0.0F};
                    float[] leftTop = new float[]{0,this.getMBitmap().getHeight()};
                    float[] rightTop = new float[]{this.getMBitmap().getWidth(),0};
                    float[] rightBottom = new float[]{this.getMBitmap().getWidth(),this.getMBitmap().getHeight()};
                    this.matrix.mapPoints(rectPoint);
                    this.matrix.mapPoints(leftTop);
                    this.matrix.mapPoints(rightTop);
                    this.matrix.mapPoints(rightBottom);

                    Path path = new Path();
                    path.moveTo(rectPoint[0], rectPoint[1]);
                    path.lineTo(leftTop[0], leftTop[1]);
                    path.lineTo(rightBottom[0], rightBottom[1]);
                    path.lineTo(rightTop[0], rightTop[1]);
                    path.lineTo(rectPoint[0], rectPoint[1]);
                    canvas.drawPath(path, paint);
                    // The scale handle is centred on the rotated bottom-right corner and the
                    // delete handle on the top-left. onTouch tests these rects, so the handles
                    // respond only after one selected draw.
                    float scaleLeft =rightBottom[0]-scaleBitmap.getWidth()/2;
                    float scaleTop = rightBottom[1]-scaleBitmap.getHeight()/2;
                    float scaleRight = rightBottom[0]+scaleBitmap.getWidth()/2;
                    float scaleBottom =  rightBottom[1]+scaleBitmap.getHeight()/2;
                    mScaleRectF =new RectF(scaleLeft,scaleTop,scaleRight,scaleBottom);
                    canvas.drawBitmap(scaleBitmap, mScaleRectF.left, mScaleRectF.top, new Paint());
                    float deleteLeft =rectPoint[0]-deleteBitmap.getWidth()/2;
                    float deleteTop = rectPoint[1]-deleteBitmap.getHeight()/2;
                    float deleteRight = rectPoint[0]+deleteBitmap.getWidth()/2;
                    float deleteBottom =  rectPoint[1]+deleteBitmap.getHeight()/2;
                    mDeleteRectF  = new RectF(deleteLeft,deleteTop,deleteRight,deleteBottom);
                    canvas.drawBitmap(deleteBitmap, mDeleteRectF.left, mDeleteRectF.top, new Paint());

                }

            } else {
                // With a bitmap set, modes other than 2 and 3 draw nothing and return here.
                if (this.mType != 3) {
                    return;
                }
                // Tiled text is used only when an access token exists and canUseFeature returns
                // false for the auth code; otherwise the bitmap itself is tiled.
                if (this.waterMaskInfo != null && this.waterMaskInfo.getCurrentType() == 1) {
                    String token = App.accessToken;
                    boolean tokenEmpty = token == null || token.length() == 0;
                    if (!tokenEmpty) {
                        String authCode = App.authCode;
                        if (!FindAuthorityRepository.canUseFeature(authCode)) {
                            RectF imageRectF = this.getImageRectF();
                            float[] values = new float[9];
                            this.mImageMatrix.getValues(values);
                            float[] values2 = new float[9];
                            this.mImageMatrix.getValues(values2);
                            // The photo's translation is passed as the grid offset, so tiles start
                            // at the photo's top-left corner on screen.
                            this.drawTextWatermark(canvas, this.mBgMatrix, imageRectF, values[Matrix.MTRANS_X], values2[Matrix.MTRANS_Y]);
                            return;
                        }
                    }
                }

                // Tile size is a fraction of the photo's on-screen size: _tileScale 10 on a
                // 1000x800 photo gives 100x80 tiles.
                float tw = getImageRectF().width()/this._tileScale;
                float th = getImageRectF().height()/this._tileScale;
                float left = this.getImageRectF().left;
                float top = this.getImageRectF().top;
                float right = this.getImageRectF().right;
                float bottom = this.getImageRectF().bottom;
                RectF dstRectF = new RectF(left, top, right, bottom);
                float[] values = new float[9];
                this.mImageMatrix.getValues(values);
                float[] values2 = new float[9];
                this.mImageMatrix.getValues(values2);
                this.drawTiled(canvas, this.getMBitmap(), tw, th, dstRectF, values[Matrix.MTRANS_X], values2[Matrix.MTRANS_Y]);
            }

            canvas.restore();
        }else  if (this.mType == 4) {

            // Text lines go 20 px right of and 40 px above the photo's mapped bottom-left, wrapped
            // to the photo's mapped width.
            float[] f = new float[9];
            this.mImageMatrix.getValues(f);
            mCurrentScaleX = f[Matrix.MSCALE_X];
            mCurrentScaleY = f[Matrix.MSCALE_Y];
            // The shared TimeoutConfig instance is created if absent; its config may still be
            // null, and then the font size is 26.
            if (TimeoutConfig.instance == null) {
                TimeoutConfig.instance = new TimeoutConfig();
            }
            TimeoutConfig it = TimeoutConfig.instance;
            Intrinsics.checkNotNull(it);
            PhotoParams photoParams = it.config;
            float fontSize = photoParams!=null?photoParams.getFrontSize():26;


            float[] pointBL = new float[]{0f,this.imageHeight};
            this.mImageMatrix.mapPoints(pointBL);

            float[] pointTR = new float[]{this.imageWidth,0f};
            this.mImageMatrix.mapPoints(pointTR);
            float x=pointBL[0]+20;
            float y=pointBL[1]-40 ;
            float w=pointTR[0]-pointBL[0];
            drawTextLines(canvas, x,y, fontSize, (int) w);



        } else {
                super.onDraw(canvas);
            }


    }

    /**
     * Tiles the bitmap, turned 45°, over rect on a staggered grid. Each tile is scaled to width
     * tileW. Columns are 2·tileW apart, rows 2·tileH apart, and odd rows are shifted by tileW. The
     * two translate arguments offset the grid: x across every tile, y across rows. A tile fully
     * inside rect is drawn as it is. A tile that only overlaps rect is drawn clipped to the
     * overlap, and only when -x and -y are both non-negative.
     */
    public final void drawTiled(Canvas canvas,
                                Bitmap bitmap,
                                float tileW,
                                float tileH,
                                RectF rect,
                                float postTranslateX,
                                float postTranslateY) {

        int half = 2;
        // Counts are halved because the pattern repeats every two tile sizes, and the loops run
        // from 0 to the count inclusive. Example: rect 1000 wide with tileW 100 gives col 5, so
        // six columns at x 0, 200, …, 1000.
        int col = (int) Math.ceil((rect.width() / tileW) / half);
        int row = (int) Math.ceil((rect.height() / tileH) / half);
        int iw = bitmap.getWidth();
        int ih = bitmap.getHeight();
        Matrix mt = new Matrix();
        mt.postRotate(45.f);
        // The rotated copy is its bounding box, larger than the source, and the tile scale below
        // uses its width.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, iw, ih, mt, false);
        Intrinsics.checkNotNullExpressionValue(rotatedBitmap, "createBitmap(...)");
        rotatedBitmap.setHasAlpha(true);

        for (int rowIndex = 0; rowIndex <= row; rowIndex++) {
            for (int colIndex = 0; colIndex <= col; colIndex++) {

                // 奇数行错开一个图块宽度
                float x = rowIndex % 2 * tileW + (tileW + tileW) * colIndex;
                float y = (tileH + tileH) * rowIndex + postTranslateY;

                Matrix tmpMt = new Matrix();
                // Both axes use tileW over the rotated width, so tiles keep their aspect ratio and
                // tileH sets only the row spacing.
                tmpMt.postScale(tileW / rotatedBitmap.getWidth(), tileW / rotatedBitmap.getWidth());

                tmpMt.postTranslate(x + postTranslateX, y);
                RectF tmpSrc = new RectF(0.0F, 0.0F, (float) rotatedBitmap.getWidth(), (float) rotatedBitmap.getHeight());
                tmpMt.mapRect(tmpSrc);

                // Direct drawing needs all four corners of the mapped tile inside rect.
                if (rect.contains(tmpSrc.left, tmpSrc.top) && rect.contains(tmpSrc.right, tmpSrc.top) && rect.contains(tmpSrc.left, tmpSrc.bottom) && rect.contains(tmpSrc.right, tmpSrc.bottom)) {

                    canvas.drawBitmap(rotatedBitmap, tmpMt, this.alphaPaint);
                } else {
                    RectF rectSrc = new RectF(rect.left, rect.top, rect.right, rect.bottom);
                    if (rectSrc.intersect(tmpSrc.left, tmpSrc.top, tmpSrc.right, tmpSrc.bottom)) {
                        // dstRect is the overlap of tile and rect in canvas coordinates, cut to
                        // whole pixels.
                        Rect dstRect = new Rect(Math.max((int) tmpSrc.left, (int) rect.left), Math.max((int) tmpSrc.top, (int) rect.top), Math.min((int) tmpSrc.right, (int) rect.right), Math.min((int) tmpSrc.bottom, (int) rect.bottom));
                        float dx = -x;
                        if (dx >= (float) 0) {
                            float dy = -y;
                            if (dy >= (float) 0) {

                                int sWidth = rotatedBitmap.getWidth();
                                int sHeight = rotatedBitmap.getHeight();
                                Matrix nMatrix = new Matrix(tmpMt);
                                nMatrix.postTranslate(dx, dy);
                                Unit unit2 = Unit.INSTANCE;

                                // A new bitmap is rendered through the tile matrix plus the
                                // offset, and a region the size of the overlap is copied into
                                // dstRect; a tile cut on the left takes its source from the
                                // clipped width.
                                Bitmap nb2 = Bitmap.createBitmap(rotatedBitmap, 0, 0, sWidth, sHeight, nMatrix, true);
                                Intrinsics.checkNotNullExpressionValue(nb2, "createBitmap(...)");

                                Rect srcRect;
                                if (tmpSrc.left < rect.left) {
                                    srcRect = new Rect((int) (tmpSrc.width() - dstRect.width()), 0, dstRect.width(), dstRect.height());
                                } else {
                                    srcRect = new Rect(0, 0, dstRect.width(), dstRect.height());
                                }

                                Rect dst = new Rect(dstRect.left, dstRect.top, dstRect.right, dstRect.bottom);
                                canvas.drawBitmap(nb2, srcRect, dst, this.alphaPaint);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Photo bounds in view coordinates; empty until updateMatrix has set the size.
     */
    private final RectF getImageRectF() {
        RectF rectF = new RectF(0.0f, 0.0f, (float)this.imageWidth, (float)this.imageHeight);
        this.mImageMatrix.mapRect(rectF);
        return rectF;
    }


    /**
     * Overlay bounds in view coordinates; with no bitmap, a zero-size rect at matrix's
     * translation.
     */
    private final RectF getTextureRectF() {
        RectF rectF = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        if (this.bitmap != null) {
            rectF = new RectF(0.0F, 0.0F, (float) this.bitmap.getWidth(), (float) this.bitmap.getHeight());
        }

        this.matrix.mapRect(rectF);
        return rectF;
    }

    public final void updateTextureRect() {
        float w = this.getTextureRectF().width();
        float h = this.getTextureRectF().height();
        float x = this.getTextureRectF().centerX();
        float width = this.getTextureRectF().width();
    }

    /**
     * Shows or hides the selection frame and handles and redraws.
     */
    public final void setSelect(boolean select) {
        this.selected = select;
        this.invalidate();
    }

    /**
     * Draws the optional number and time as wrapped lines: a white 2 px stroke layout and a
     * primary-colour fill layout on top of it, which gives outlined text. It draws nothing with no
     * settings, with both flags off, or with a width of 0 or less. The block's bottom sits at y,
     * and its top is raised to 0 if it would fall above the canvas. Lines wrap at width minus 40.
     */
    public final void drawTextLines(Canvas canvas, float x, float y, float textSize, int width) {
        if (waterMaskInfo != null&&(this.waterMaskInfo.isShowNumber() || this.waterMaskInfo.isShowTime()) && width > 0) {
            String number= "";
            if (this.waterMaskInfo.isShowNumber()&& this.waterMaskInfo!=null&&this.waterMaskInfo.getNumber()!=null)   {
                // CR LF splits the number and the time onto separate lines.
                number = this.waterMaskInfo.getNumber() + "\r\n";

            }
            if (this.waterMaskInfo.isShowTime())   {
                number = new StringBuilder(number).append(this.waterMaskInfo.getTime()).toString() ;

            }
            TextPaint paint = new TextPaint();
            paint.setColor(ResourceUtils.getAppColor(R.color.colorPrimary));
            paint.setTextSize(textSize);
            paint.setAntiAlias(true);
            paint.setAlpha(200);


            TextPaint paint2 = new TextPaint();
            paint2.setColor(Color.WHITE);
            paint2.setTextSize(textSize);
            paint2.setAntiAlias(true);
            paint2.setStrokeWidth(2);
            paint2.setStyle(Paint.Style.STROKE);
            Layout layout = new StaticLayout(number, paint2, width-40, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, true);
            Layout layout2 = new StaticLayout(number, paint, width-40, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, true);
            PointF f = new PointF(x, y - layout2.getHeight());
            float yPos = f.y>0 ? f.y : 0;
            canvas.translate(f.x, yPos);
            layout.draw(canvas);
            layout2.draw(canvas);
            canvas.save();
            canvas.restore();
        }
    }

    /**
     * Draws the current watermark into result, the full-size photo, turning the on-screen
     * placement into photo pixels. Mode 4 draws the text lines. Mode 2 draws the overlay or its
     * text bitmap with matching scale, rotation and offset. Mode 3 tiles the whole result. Modes 2
     * and 3 need a bitmap set.
     */
    public final void drawWatermark(Bitmap result) {
        if (this.mType == 4) {
            Canvas canvas = new Canvas(result);
            float h = this.imageHeight;
            float[] bottomLeft = new float[]{(float)0,h};
            this.mImageMatrix.mapPoints(bottomLeft);
            // Ratio used to turn view font size and offsets into image pixels. Example: h 2000
            // shown 1000 px tall gives sy 0.5, so a 26 font becomes 52.
            float sy = this.getImageRectF().height()/h;
            if (TimeoutConfig.instance == null) {
                TimeoutConfig.instance = new TimeoutConfig();
            }

            TimeoutConfig it = TimeoutConfig.instance;
            Intrinsics.checkNotNull(it);
            PhotoParams photoParams = it.config;
            // With no config the export font is 30.
            float fontSize = photoParams!=null?photoParams.getFrontSize() / sy:30.0F;
            float x=20;
            // 40 view pixels become 40/sy photo pixels, for example 80 at sy 0.5.
            float y=h - 40/sy ;
            int w=this.imageWidth;

            drawTextLines(canvas, x,y, fontSize, w);
        } else {
                Bitmap bitmap = this.getMBitmap();
                if (bitmap == null) {
                    return;
                }

                Canvas canvas = new Canvas(result);
                if (this.mType == 2) {
                    Matrix tempMatrix = new Matrix();
                    float[] origin = new float[]{(float)0, (float)0};
                    this.matrix.mapPoints(origin);
                    float[] origin2 = new float[]{(float)0, (float)0};
                    this.mImageMatrix.mapPoints(origin2);

                    // The overlay origin's offset from the photo origin, as a fraction of the
                    // photo's on-screen size, times the photo size. Example: 100 px right of the
                    // photo, photo shown 500 wide, image 2000 wide gives x 400.
                    float x = ((origin[0] - origin2[0]) / (this.getImageRectF().width() * 1.0F)) * (float)this.imageWidth;
                    float y = (origin[1] - origin2[1]) / (this.getImageRectF().height() * 1.0F) * (float)this.imageHeight;
                    float[] point = new float[2];
                    point[0] = (float)this.bitmap.getWidth() / (float)2;
                    point[1] = (float)this.bitmap.getHeight();
                    tempMatrix.mapPoints(point);
                    float[] pointLb = new float[]{(float)0, (float)0};
                    float[] pointRb = new float[]{(float)0, (float)this.bitmap.getHeight()};
                    float[] pointRt = new float[]{(float)this.bitmap.getWidth(), (float)0};
                    this.matrix.mapPoints(pointLb);
                    this.matrix.mapPoints(pointRb);
                    this.matrix.mapPoints(pointRt);
                    // aLength is the mapped top edge (origin to (w,0)) and bLength the mapped left
                    // edge (origin to (0,h)), so rotation does not change them.
                    float aLength = (float)Math.sqrt((Math.abs((pointLb[0] - pointRt[0])) * Math.abs((pointLb[0] - pointRt[0]))) + (Math.abs((pointLb[1] - pointRt[1])) * Math.abs((pointLb[1] - pointRt[1]))));
                    float bLength = (float)Math.sqrt((Math.abs((pointLb[0] - pointRb[0])) * Math.abs((pointLb[0] - pointRb[0]))) + (Math.abs((pointLb[1] - pointRb[1])) * Math.abs((pointLb[1] - pointRb[1]))));
                    float scaleX;
                    float scaleY;
                    if (this.waterMaskInfo != null && this.waterMaskInfo.getCurrentType() == 1 && this.textBitmap != null) {
                        float[] values = new float[9];
                        this.mImageMatrix.getValues(values);
                        // Per-axis scale in photo pixels: the on-screen side over the source side,
                        // divided by the photo's on-screen scale. Example: side 300 for a 200 px
                        // text bitmap at photo scale 0.5 gives 3.
                        scaleX = aLength / (float)this.textBitmap.getWidth() / values[Matrix.MSCALE_X];
                        float[] values2 = new float[9];
                        this.mImageMatrix.getValues(values2);
                        scaleY = bLength / (float)this.textBitmap.getHeight() / values2[Matrix.MSCALE_Y];
                    } else {
                        float[] values = new float[9];
                        this.mImageMatrix.getValues(values);
                        scaleX = aLength / (float)this.bitmap.getWidth() / values[Matrix.MSCALE_X];
                        float[] values2 = new float[9];
                        this.mImageMatrix.getValues(values2);
                        scaleY = bLength / (float)this.bitmap.getHeight() / values2[Matrix.MSCALE_Y];
                    }
                    tempMatrix.postScale(scaleX, scaleY);
                    point = new float[]{(float)this.bitmap.getWidth() / (float)2, (float)this.bitmap.getHeight()};
                    tempMatrix.mapPoints(point);
                    // Rotation pivots on the scaled bottom-centre; the translation then moves the
                    // rotated origin to (x, y), where the on-screen top-left corner falls in photo
                    // pixels.
                    tempMatrix.postRotate(this.rotation,point[0], point[1]);
                    origin = new float[]{(float)0,(float)0};
                    tempMatrix.mapPoints(origin);
                    tempMatrix.postTranslate(x - origin[0], y - origin[1]);
                    Bitmap tiledResult;
                    // Text is exported only if an earlier onDraw rendered a text bitmap.
                    if (this.waterMaskInfo != null && this.waterMaskInfo.getCurrentType() == 1 && this.textBitmap != null) {
                        tiledResult = this.textBitmap;
                    } else {
                        tiledResult = this.bitmap;
                    }

                   Intrinsics.checkNotNull(tiledResult);
                    canvas.drawBitmap(tiledResult, tempMatrix, this.alphaPaint);
                    canvas.save();
                } else if (this.mType == 3) {
                    canvas.save();
                    if (this.waterMaskInfo != null && this.waterMaskInfo.getCurrentType() == 1) {
                        String token = App.accessToken;
                        boolean tokenEmpty = token == null || token.length() == 0;
                        if (!tokenEmpty) {
                            String authCode = App.authCode;
                            if (!FindAuthorityRepository.canUseFeature(authCode)) {
                                // Export text tiling uses an identity matrix, so the tile size is
                                // the text bitmap's pixel size, starting at the result's top-left.
                                this.drawTextWatermark(canvas, new Matrix(), new RectF((float)0, (float)0, (float)result.getWidth(), (float)result.getHeight()), 0.0F, 0.0F);
                                return;
                            }
                        }
                    }

                    Bitmap source = this.getMBitmap();
                   Intrinsics.checkNotNull(source);
                    // Tiles are sized from the result, just as onDraw sizes them from the photo's
                    // on-screen rect, so the pattern density matches.
                    float tw = result.getWidth()/_tileScale;
                    float th = result.getHeight()/_tileScale;
                    RectF dstRectF = new RectF(0.0F, 0.0F, (float)result.getWidth(), (float)result.getHeight());
                    this.drawTiled(canvas,
                            source,
                            tw,th,dstRectF,0.0F, 0.0F);
                }
            }
    }

    /**
     * Renders the mark text into a one-line bitmap sized to its measured width and font height,
     * each at least 1 px. It maps that size through the given matrix to get the tile size, then
     * tiles the bitmap over mImageRect with drawTiled. waterMaskInfo must be non-null; the Kotlin
     * checks throw otherwise.
     */
    public final void drawTextWatermark(Canvas canvas, Matrix matrix, RectF mImageRect, float postTranslateX, float postTranslateY) {
        Bitmap bitmap ;
        TextPaint paint = new TextPaint();

        Intrinsics.checkNotNull(this.waterMaskInfo);
        paint.setColor(Color.parseColor(this.waterMaskInfo.getCurrentFontColor()));
        paint.setStyle(android.graphics.Paint.Style.FILL);

        Intrinsics.checkNotNull(this.waterMaskInfo);
        paint.setAlpha(
          (int) ((this.waterMaskInfo.getCurrent()/10.0f)*255)
        );


        Intrinsics.checkNotNull(this.waterMaskInfo);
        paint.setTextSize(this.waterMaskInfo.getCurrentFontSize());
        Intrinsics.checkNotNull(this.waterMaskInfo);
        boolean currentBold = this.waterMaskInfo.getCurrentBold();
        Typeface typeface;
        if (currentBold) {
            typeface = Typeface.create(Typeface.SANS_SERIF, 1);
        } else {
            typeface = Typeface.create(Typeface.SANS_SERIF, 0);
        }

        paint.setTypeface(typeface);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // +0.5 rounds the width to the nearest pixel; empty text measures 0 and is raised to 1 so
        // createBitmap gets a positive size.
        int textWidth = (int)(paint.measureText(this.waterMaskInfo.getCurrentMarkText()) + 0.5);
        if( textWidth < 1){
           textWidth = 1;
        }else{
            textWidth = (int)(paint.measureText(this.waterMaskInfo.getCurrentMarkText()) + 0.5);
        }
        // Height covers the font from ascent to descent; ascent is negative, so the difference is
        // positive.
        int textHeight = (int)(fontMetrics.descent - fontMetrics.ascent + 0.5);
        bitmap = Bitmap.createBitmap(
                textWidth,
                ( (textHeight<1)?1:textHeight),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas1=  new Canvas(bitmap);
        canvas1.drawColor(0, PorterDuff.Mode.CLEAR);

        String text = this.waterMaskInfo.getCurrentMarkText();
       Intrinsics.checkNotNull( this.waterMaskInfo);
        int count = this.waterMaskInfo.getCurrentMarkText().length();

   // The wrap width is the measured text width.
   StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, count, paint, textWidth).build();
        staticLayout.draw(canvas1);

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float bitmapLeft = (float)0;
        float bitmapTop = (float)0;
        RectF bitmapSrc = new RectF(bitmapLeft, bitmapTop, width, height);
        // With mBgMatrix in mode-3 onDraw the tile takes the photo's on-screen scale; with the
        // identity used in export it stays at text pixel size.
        matrix.mapRect(bitmapSrc);

        this.drawTiled(canvas, bitmap, bitmapSrc.width(), bitmapSrc.height(), mImageRect, postTranslateX, postTranslateY);
    }


    /**
     * Moves the overlay to a new photo display matrix. The overlay origin is turned into photo
     * pixels with the old mImageMatrix and mapped through the new matrix. The overlay scale is
     * rescaled by new photo scale over old photo scale, and mImageMatrix is replaced last. Both
     * mBgMatrix and mImageMatrix end up as copies of the passed matrix, and w and h become the
     * photo size.
     */
    public final void updateMatrix(Matrix matrix, int w, int h){
        mBgMatrix.set(matrix);
        imageWidth =w;
        imageHeight =h;
        float[] origin  = new float[]{0,0};
        mImageMatrix.mapPoints(origin);
        float[] f = new float[9];
        this.matrix.getValues(f);
        float tx = f[Matrix.MTRANS_X];
        RectF imageRect = getImageRectF();
        // Overlay translation as photo pixels under the old mImageMatrix; mapped through the new
        // matrix it gives the new view position.
        float x = (tx-origin[0]) / (imageRect.width()* 1.0F)* imageWidth;
        float[] values = new float[9];
        this.matrix.getValues(values);
        float y = (values[Matrix.MTRANS_Y]-origin[1]) / (imageRect.height()* 1.0F)* imageHeight;

        float[] floats = new float[]{x,y};
        mBgMatrix.mapPoints(floats);

        values = new float[9];
        this.matrix.getValues(values);
        // Length of the transformed x axis, the x scale without rotation; scale 2 turned 90° gives
        // hypot(0, 2) = 2.
        float imageRectX = (float)Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        values = new float[9];
        this.matrix.getValues(values);
        float imageRectY = (float)Math.hypot(values[Matrix.MSKEW_X], values[Matrix.MSCALE_Y]);
        // Dividing out the current scale, then multiplying by new photo scale over old photo scale
        // times the old scale, keeps the overlay in proportion to the photo zoom. Example: old
        // photo scale 0.5, new 1.0 and overlay scale 0.4 give 0.8.
        this.matrix.postScale(1 / imageRectX, 1 / imageRectY);

        values = new float[9];
        this.mBgMatrix.getValues(values);
        float bgScaleX = values[Matrix.MSCALE_X];
        values = new float[9];
        mImageMatrix.getValues(values);
        float scaleX = bgScaleX/values[Matrix.MSCALE_X]*imageRectX;

        values = new float[9];
        this.mBgMatrix.getValues(values);
        float bgScaleY = values[Matrix.MSCALE_Y];
        values = new float[9];
        mImageMatrix.getValues(values);
        float scaleY = bgScaleY/values[Matrix.MSCALE_Y]*imageRectY;
        this.matrix.postScale(scaleX,scaleY);

        values = new float[9];
        this.matrix.getValues(values);
         // Translation is set last so the overlay origin lands exactly on the mapped point,
         // whatever the scaling did to the offset.
         tx = floats[0]- values[Matrix.MTRANS_X];
        values = new float[9];
        this.matrix.getValues(values);
        float tx2 = floats[1]-values[Matrix.MTRANS_Y];
        this.matrix.postTranslate(tx,tx2);

        values = new float[9];
        this.matrix.getValues(values);
        // scan takes the overlay's new x scale.
        scan= (float)Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
       // Here matrix is the parameter; mImageMatrix must change only after the old one has served
       // the conversion above.
       mImageMatrix.set(matrix);

        if (bitmap!=null){
            updateTextureRect();}

        // A tiled bitmap built for another photo size is dropped.
        if(this.tiledBitmap!=null){
            if(h != this.tiledBitmap.getHeight() || w !=this.tiledBitmap.getWidth()){
                this.tiledBitmap=null;
            }
        }
        invalidate();
    }

    public final Bitmap getMBitmap() {
        return this.bitmap;
    }

    public final int getMType() {
        return this.mType;
    }

    public final void setMType(int type) {
        this.mType = type;
    }

    public final Paint getAlphaPaint() {
        return this.alphaPaint;
    }

    public final void setAlphaPaint(Paint paint) {

        alphaPaint = paint;
    }

    public final Bitmap getDeleteBitmap() {
        return this.deleteBitmap;
    }

    public final void setDeleteBitmap(Bitmap value) {
        deleteBitmap= value;
    }

    public final Bitmap getScaleBitmap() {
        return this.scaleBitmap;
    }

    public final void setScaleBitmap(Bitmap value) {
        scaleBitmap= value;
    }

    public final float getPostTranslateX() {
        return this.postTranslateX;
    }

    public final void setPostTranslateX(float value) {
        postTranslateX= value;
    }

    public final float getPostTranslateY() {
        return this.postTranslateY;
    }

    public final void setPostTranslateY(float value) {
        postTranslateY= value;
    }

    public final float getMScan() {
        return this.scan;
    }

    /**
     * Changes only the scale figure that the 0.5 shrink floor uses, not matrix.
     */
    public final void setMScan(float value) {
        scan= value;
    }

    public final void setScale(boolean value) {
        this.scale = value;
    }


    public final void setDown(boolean down) {
    }

    public final void setUnDown(boolean down) {
    }


    public final float getDownX() {
        return this.downX;
    }

    public final void setDownX(float value) {
        this.downX = value;
    }

    public final float getDownY() {
        return this.downY;
    }

    public final void setDownY(float value) {
        this.downY = value;
    }

    public final Matrix getMImageMatrix() {
        return this.mImageMatrix;
    }

    /**
     * Stores the given object, so the caller's later changes to it affect this view.
     */
    public final void setMImageMatrix( Matrix value) {

        mImageMatrix= value;
    }

    public final Matrix getMBgMatrix() {
        return this.mBgMatrix;
    }

    public final void setMBgMatrix( Matrix value) {

        mBgMatrix= value;
    }

    public final float getMCurrentScaleX() {
        return this.mCurrentScaleX;
    }

    public final void setMCurrentScaleX(float value) {
        mCurrentScaleX= value;
    }

    public final float getMCurrentScaleY() {
        return this.mCurrentScaleY;
    }

    public final void setMCurrentScaleY(float value) {
        mCurrentScaleY= value;
    }

    public final RectF getMScaleRectF() {
        return this.mScaleRectF;
    }

    public final void setMScaleRectF( RectF value) {

        mScaleRectF= value;
    }


    public final float get_tileScale() {
        return this._tileScale;
    }

    public final void set_tileScale(float value) {
        this._tileScale = value;
    }

    public final RectF getMDeleteRectF() {
        return this.mDeleteRectF;
    }

    public final void setMDeleteRectF( RectF value) {

        mDeleteRectF= value;
    }

    public final RectF getRectBitmap() {
        return this.rectBitmap;
    }

    public final void setRectBitmap( RectF value) {

        rectBitmap= value;
    }

    public final Bitmap getTextBitmap() {
        return this.textBitmap;
    }

    public final void setTextBitmap(Bitmap value) {
        textBitmap= value;
    }

    /**
     * Sets the bitmap and the mode together and clears tiledBitmap. A null bitmap also empties
     * rectBitmap, so touches stop hitting the old area.
     */
    public final void setBitmap(int type, Bitmap bitmap) {
        Logger2.info("setBitMap ");

        this.bitmap = bitmap;
        this.tiledBitmap = null;
        this.setMType(type);
        if (this.bitmap == null) {
            this.rectBitmap = new RectF();
        }
           
        updateTextureRect();
    
        this.invalidate();

    }
    public final Bitmap getTiledBitmap() {
        return tiledBitmap;
    }

    public final void setTiledBitmap(Bitmap value) {
        tiledBitmap= value;
    }

    public final void setMBitmap(Bitmap value) {
        bitmap= value;
    }

    public final PictureSettings getWaterMaskInfo() {
        return waterMaskInfo;
    }

    public final void setWaterMaskInfo(PictureSettings info) {
        waterMaskInfo= info;
        Logger2.info("WaterMaskInfo");
    }
    /**
     * True makes onTouch ignore every event.
     */
    public final void setIntercept(boolean value) {
        this.intercept = value;
    }
    /**
     * Switches to mode 4; the number and time lines show only while no bitmap is set, because
     * onDraw checks the bitmap first.
     */
    public final void setTextMask( PictureSettings info) {
        this.setWaterMaskInfo(info);
        setMType(4) ;
        invalidate();
    }

    /**
     * Changes the settings but keeps the mode, then redraws.
     */
    public final void setWaterMask( PictureSettings info) {
        this.setWaterMaskInfo( info);

        invalidate();
    }

    public final void setViewLis( WatermarkListener listener) {
    }
    /**
     * Values above 255 are capped before the alpha is applied to every watermark draw.
     */
    public final void setMaskAlpha( int alpha) {
        int clamped;
        if (alpha > 255) {
            clamped = 255;
        } else {
            clamped = alpha;
        }

        alphaPaint.setAlpha(clamped);

    }
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Logger2.info("setVisibility ");
    }

}
