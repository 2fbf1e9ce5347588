/*
 * Hosts sticker views inside this FrameLayout and lets the user select, drag, pinch-scale and
 * rotate them, or act on them through corner icons. A down event is intercepted only when it lands
 * on an icon or a sticker. onTouchEvent then picks a touch mode, and each move either translates
 * the selected sticker's view and matrix, rescales it from the two-finger spacing, or hands the
 * event to the touched icon's listener. dispatchDraw draws the local-bounds frame, every sticker,
 * and the selected sticker's rotated border, helper lines and icons, then reorders stickers by
 * z-index. Each sticker is parented either to this view or to a child layout built from the
 * LocalBean, chosen by its boundsEnabled flag.
 */
package com.milaren.asp.diyimage.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.milaren.asp.R;
import com.milaren.asp.bean.LayoutElement;
import com.milaren.asp.bean.RatioRect;

import app.layout.LocalBean;
import app.layout.Placement;
import app.sticker.EmptySticker;
import app.sticker.ImageLoadCallback;
import app.sticker.ImageSticker;
import app.sticker.ListeningSticker;
import app.sticker.Sticker;
import app.sticker.StickerInfoBuilder;
import app.image.ImageLoader;
import app.featureusage.ColorUtil;
import app.format2.ActivityUtil;
import app.listeners2.PathJoiner;
import app.mode.Result;
import record.TrafficCounter;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    /**
     * Pixels by which the rotate helper lines reach past the sticker's view on each end; with 100
     * and a 200 px wide view the horizontal line is 400 px long.
     */
    public final int borderPadding;
    /**
     * Angle step in degrees: rotateAndScale snaps rotation to multiples of it, and the helper
     * lines are drawn only at those multiples.
     */
    public final int rotateStep;
    /**
     * Degrees within which rotateAndScale pulls the rotation onto the nearest multiple of
     * rotateStep.
     */
    public final int rotateSnapTolerance;
    public final Context context;
    /**
     * Read from styled attribute index 2; when false, no icons are positioned or drawn, so
     * findIconAt only sees positions left from earlier draws.
     */
    public final boolean drawIcons;
    /**
     * Read from styled attribute index 1; gates the dashed border around the selected sticker.
     */
    public final boolean drawBorderLines;
    public final Paint borderPaint;
    public final Paint iconPaint;
    public final Paint helperPaint;
    /**
     * Fed events only while no sticker is selected.
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * Snapshot of the selected sticker's matrix taken at ACTION_DOWN; gesture transforms are
     * applied to a copy of it, so each move is relative to the state at the press and does not
     * build up frame by frame.
     */
    public final Matrix stickerMatrix;
    /**
     * Working matrix that receives the copy of stickerMatrix plus the current gesture before it is
     * set on the sticker.
     */
    public final Matrix tempMatrix;
    /**
     * Copy of this view's layout rectangle, updated only when the layout changes.
     */
    public final RectF viewBounds;
    public final StickerView self;
    /**
     * Reused on every draw to outline and clip the local bounds.
     */
    public final Path boundsPath;
    /**
     * Created lazily by updateLocalBounds; parent of stickers whose boundsEnabled is set while
     * localBounds is non-null.
     */
    public FrameLayout localBoundsLayout;
    /**
     * Icons in hit-test and draw order; findIconAt returns the first one within reach.
     */
    public List<ListeningSticker> icons;
    /**
     * Position of the last press in this view's coordinates; findIconAt and findStickerAt test
     * against it, so it must be set before they are called.
     */
    public float downX;
    public float downY;
    /**
     * Screen coordinates of the press; during a drag they are moved to each event's raw position,
     * so every move applies only the delta since the previous event.
     */
    public float rawDownX;
    public float rawDownY;
    /**
     * Pivot for scaling and rotation: the sticker's centre after a single-finger press, the
     * midpoint of both fingers after a second finger goes down.
     */
    public PointF midPoint;
    /**
     * Baseline distance from midPoint to the finger (or between two fingers); current distance
     * divided by it gives the scale factor.
     */
    public float startScaleDistance;
    public float startRotation;
    /**
     * Set on every press and cleared on release, so the rotate helper lines appear only while a
     * finger is down.
     */
    public boolean drawRotateHelper;
    // 触摸模式：1 空闲、2 拖动、3 双指缩放、4 图标操作、5 点击
    public int touchMode;
    /**
     * True from the press until the finger first moves more than touchSlop; that first move
     * records one undo entry for the gesture.
     */
    public boolean pendingClick;
    /**
     * Icon hit at the press, or null; it receives the rest of the gesture's down, move and up
     * calls.
     */
    public ListeningSticker iconTouchListener;
    /**
     * Draw and hit-test order; the last entry is treated as topmost, and dispatchDraw renumbers
     * z-indexes to match list positions.
     */
    public List<Sticker> stickers;
    public Sticker currentSticker;
    /**
     * Size of the design space that Placement coordinates use; addStickerFromBean multiplies by
     * view size divided by these.
     */
    public float realW;
    public float realH;
    /**
     * This view's size in pixels, kept by onSizeChanged.
     */
    public float falseW;
    public float falseH;
    /**
     * When set, touch handling falls back to FrameLayout and no selection border or icons are
     * drawn.
     */
    public boolean locked;
    public OnStickerOperationListener onStickerOperationListener;
    /**
     * Centre and size, in this view's coordinates, of the region drawn as a red frame and used to
     * lay out localBoundsLayout.
     */
    public LocalBean localBounds;
    /**
     * undoList receives entries from recordOperation; redoList is only exposed through its getter
     * here.
     */
    public final ArrayList<TrafficCounter> undoList, redoList;
    /**
     * Zero means unset, and getDefTextColor then falls back to a colour resource.
     */
    public int defTextColor;
    /**
     * Wall-clock time when a press started inside the already selected sticker, or -1 when no hold
     * is being timed.
     */
    public long lastTouchTime;
    /**
     * Movement allowance in pixels; under it a release counts as a tap and a move does not clear
     * pendingClick.
     */
    public final int touchSlop;
    /**
     * SystemClock uptime of the previous release, compared with the next release to detect a
     * double tap.
     */
    public long lastTouchUpTime;
    /**
     * Double-tap window in milliseconds: two stationary releases closer than this reset the editor
     * view's scale.
     */
    public int minClickDelayTime;
    /**
     * Set once the sticker is dragged or an icon moves during the gesture; pinch scaling is
     * skipped after that until the next press.
     */
    public boolean touchMoved;
    public boolean dragLayerMove;
    public boolean showBounds;

    /**
     * Sets gesture and undo state, reads three boolean styled attributes by index, builds the
     * dashed border and helper paints and the translucent icon paint, then creates the icons and
     * the scale detector.
     */
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        borderPadding = 100;
        rotateStep = 45;
        // 状态相关
        drawRotateHelper = true;
        dragLayerMove = false;
        // 操作图标相关
        icons = new ArrayList<>(5);
        // 触摸手势相关
        startScaleDistance = 0F;
        startRotation = 0F;
        touchMode = 1;
        rotateSnapTolerance = 8;
        pendingClick = false;
        // 贴纸集合
        stickers = new ArrayList<>();
        new ArrayList<>();
        defTextColor = 0;
        realW = falseW = 0F;
        realH = falseH = 0F;
        // 撤销/重做相关
        undoList = new ArrayList<>();
        redoList = new ArrayList<>();
        lastTouchTime = -1;
        touchSlop = 3;
        lastTouchUpTime = 0;
        minClickDelayTime = 200;
        touchMoved = false;
        // 本地范围相关
        boundsPath = new Path();
        showBounds = true;
        this.context = context;
        // Attributes are read by index into R.styleable.StickerView; index 0 is read but its value
        // is not kept.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
        drawIcons = a.getBoolean(2, false);
        drawBorderLines = a.getBoolean(1, false);
        a.getBoolean(0, false);
        a.recycle();
        borderPaint = new Paint();
        iconPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2F);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{8F, 4F}, 0F));
        helperPaint = new Paint();
        helperPaint.setAntiAlias(true);
        helperPaint.setColor(ColorUtil.getResourceColor(R.color.num_color_helper_line));
        helperPaint.setStrokeWidth(2F);
        helperPaint.setPathEffect(new DashPathEffect(new float[]{8F, 4F}, 0F));
        iconPaint.setAntiAlias(true);
        iconPaint.setColor(Color.BLACK);
        iconPaint.setAlpha(128);
        iconPaint.setStrokeWidth(6F);
        new Matrix();
        stickerMatrix = new Matrix();
        tempMatrix = new Matrix();
        viewBounds = new RectF();
        // Must run after icons is created, because initIcons clears and fills that list.
        initIcons();
        scaleDetector = new ScaleGestureDetector(getContext(),
                new StickerScaleListener(this));
        self = this;
    }

    /**
     * Hit-tests a point against a rotated sticker. It maps the four corners through the sticker's
     * matrix, un-rotates both the corners and the point by the sticker's rotation about the
     * origin, and checks the point against the axis-aligned box of the un-rotated corners.
     * Example: an unrotated 100x50 sticker translated to (10,10) gives the box (10,10)-(110,60),
     * so (50,30) hits and (5,30) misses.
     */
    public static boolean isInStickerBounds(Sticker sticker, float x, float y) {
        // 反向旋转矩阵
        final Matrix inverse = new Matrix();
        inverse.setRotate(-sticker.getRotation());
        // 调整坐标
        final float[] adjusted = new float[8];
        final float[] tempPoint = new float[2];
        // 贴纸四角
        final float[] vertices = new float[8];

        sticker.matrix.mapPoints(vertices, new float[]{0F, 0F, sticker.getWidth(), 0F,
                0F, sticker.getHeight(), sticker.getWidth(), sticker.getHeight()});
        inverse.mapPoints(adjusted, vertices);
        inverse.mapPoints(tempPoint, new float[]{x, y});

        // Starting from infinities lets the first corner set all four sides.
        final RectF boundingRect = new RectF(Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);

        for (int k = 1; k < adjusted.length; k += 2) {
            // Rounding each coordinate to one decimal place keeps tiny floating errors from the
            // rotate and un-rotate steps from moving the box edges.
            final float adjustedX = Math.round(adjusted[k - 1] * 10f) / 10f;
            final float adjustedY = Math.round(adjusted[k] * 10f) / 10f;
            boundingRect.left = adjustedX < boundingRect.left ? adjustedX : boundingRect.left;
            boundingRect.top = adjustedY < boundingRect.top ? adjustedY : boundingRect.top;
            boundingRect.right = adjustedX > boundingRect.right ? adjustedX : boundingRect.right;
            boundingRect.bottom = adjustedY > boundingRect.bottom ? adjustedY : boundingRect.bottom;
        }

        boundingRect.sort();

        return boundingRect.contains(tempPoint[0], tempPoint[1]);
    }

    /**
     * Rotates point about center by angle degrees and truncates the result to whole pixels.
     * Example: (10,0) about (0,0) by 90 gives (0,10), since the residue of cos(90°) truncates to
     * 0.
     */
    public static Point rotatePoint(Point point, Point center, float angle) {
        final float r = (float) (angle * Math.PI / 180.0);
        final float cos = (float) Math.cos(r);
        final float sin = (float) Math.sin(r);
        final int rotatedX = (int) ((point.x - center.x) * cos - (point.y
                - center.y) * sin + center.x);
        final int rotatedY = (int) ((point.x - center.x) * sin + (point.y
                - center.y) * cos + center.y);
        return new Point(rotatedX, rotatedY);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        final double x = x1 - x2;
        final double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Distance between pointer indices 0 and 1; returns 0 for a null event or fewer than two
     * pointers, so callers dividing by it must expect zero.
     */
    public static float spacing(MotionEvent event) {
        if (event == null) {
            return 0;
        }
        if (event.getPointerCount() < 2) {
            return 0;
        }
        final float x = event.getX(0) - event.getX(1);
        final float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Resets the icon's matrix, so repeated draws do not build up, then rotates it about its own
     * centre and moves that centre to (x, y). lastX/lastY keep the centre for findIconAt, and full
     * alpha undoes the hiding done for type 2 icons.
     */
    public static void setIconPosition(ListeningSticker sticker, float x, float y, float rotation) {
        sticker.lastX = x;
        sticker.lastY = y;
        sticker.matrix.reset();
        sticker.dwDrawable.setAlpha(255);
        sticker.matrix.postRotate(rotation, sticker.getWidth() / 2, sticker.getHeight() / 2);
        sticker.matrix.postTranslate(x - sticker.getWidth() / 2, y - sticker.getHeight() / 2);
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public boolean getDragLayerMove() {
        return dragLayerMove;
    }

    public float getFalseH() {
        return falseH;
    }

    public float getFalseW() {
        return falseW;
    }

    public List<ListeningSticker> getIcons() {
        return icons;
    }

    public void setIcons(List<ListeningSticker> list) {
        icons = list;
        invalidate();
    }

    public LocalBean getLocalBoundsBean() {
        return localBounds;
    }

    public int getMinClickDelayTime() {
        return minClickDelayTime;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public float getRealH() {
        return realH;
    }

    public float getRealW() {
        return realW;
    }

    public List<TrafficCounter> getRedoList() {
        return redoList;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public List<Sticker> getStickers() {
        // Gives a new empty list when stickers is null, so anything added to that list is not
        // kept.
        return stickers == null ? new ArrayList<>() : stickers;
    }

    /**
     * Replaces the list only; no child views are added or removed and no redraw is requested.
     */
    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }

    public List<TrafficCounter> getUndoList() {
        return undoList;
    }

    /**
     * Zero counts as "no colour set"; a real colour whose int value is 0 cannot be chosen this
     * way.
     */
    private int getDefTextColor() {
        int color = defTextColor;
        if (color == 0) {
            color = ContextCompat.getColor(context, R.color.num_color_selected_text);
        }
        return color;
    }

    public void setDragLayerMove(boolean flag) {
        dragLayerMove = flag;
    }

    /**
     * Returns the unrotated corners of the sticker's view box in this view's coordinates, ordered
     * top-left, top-right, bottom-left, bottom-right. A view inside localBoundsLayout reports getX
     * relative to that layout, so the layout's position is added. Example: a 100x40 view at
     * (20,30) inside a layout at (50,60) yields x from 70 to 170 and y from 90 to 130.
     */
    public final float[] getStickerPoints(Sticker sticker) {
        float offsetX = 0;
        float offsetY = 0;
        if (localBounds != null && sticker.boundsEnabled) {
            offsetX = localBoundsLayout.getX();
            offsetY = localBoundsLayout.getY();
        }
        final float x1 = sticker.getView().getX() + offsetX;
        final float y1 = sticker.getView().getY() + offsetY;
        final float x2 = x1 + sticker.getView().getWidth();
        final float y2 = y1 + sticker.getView().getHeight();
        return new float[]{x1, y1, x2, y1, x1, y2, x2, y2};
    }

    /**
     * localBoundsLayout is returned only when local bounds exist and the sticker opts in; every
     * other sticker lives directly in this view.
     */
    public final FrameLayout getStickerParent(Sticker sticker) {
        if (localBounds == null) {
            return self;
        }
        return sticker.boundsEnabled ? localBoundsLayout : self;
    }

    public void setHandlingSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    /**
     * Builds five icons with listeners but keeps only the type 3, 1 and 4 icons, in that order;
     * dispatchDraw uses icons.get(0), the type 3 icon, to size the border margin.
     */
    public final void initIcons() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.diy_design_guanbi);
        final ListeningSticker deleteIcon = new ListeningSticker(0, getContext(), drawable);
        deleteIcon.listener = new StickerDeleteListener();
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.diy_design_shensuo);
        final ListeningSticker rotateIcon = new ListeningSticker(3, getContext(), drawable);
        rotateIcon.listener = new StickerRotateListener();
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.diy_design_zhiding);
        final ListeningSticker flipIcon = new ListeningSticker(1, getContext(), drawable);
        flipIcon.listener = new StickerTapListener();
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.diy_design_duizhe);
        final ListeningSticker moveIcon = new ListeningSticker(2, getContext(), drawable);
        moveIcon.listener = new StickerDragListener();
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.diy_design_kuandu);
        final ListeningSticker scaleIcon = new ListeningSticker(4, getContext(), drawable);
        scaleIcon.listener = new StickerMoveListener();
        icons.clear();
        icons.add(rotateIcon);
        icons.add(flipIcon);
        icons.add(scaleIcon);
    }

    /**
     * Adds an image sticker from a Placement given in design-space units, converting with view
     * size over realW/realH. Example: realW 1000, view width 500, left 200 and width 100 give dx
     * 0.5, centerX 125 and a 50 px wide sticker. The bitmap loads through ImageLoader with a
     * callback, while the view is added at once, centred by gravity and shifted by its
     * translation.
     */
    public final void addStickerFromBean(Placement element) {
        final int x = element.left;
        final int y = element.top;
        // Callers store the resolved size in right/bottom and the image path in label.
        final int width = element.right;
        final int height = element.bottom;
        final float angle = element.rotation;
        final String url = element.label;
        final float scaleX = element.scaleX;
        final float scaleY = element.scaleY;
        final float dx = (float) this.getWidth() / realW;
        final float dy = (float) this.getHeight() / realH;
        final float centerX = ((float) width / 2 + (float) x) * dx;
        final float centerY = ((float) height / 2 + (float) y) * dy;
        final float newWidth = dx * (float) width;
        final float newHeight = dy * (float) height;
        final float sx = this.getWidth() / 2;
        final float sy = this.getHeight() / 2;
        // Nothing is created or added when the scaled size is not positive.
        if (newWidth <= 0F || newHeight <= 0F) {
            return;
        }
        final ImageSticker imageSticker = new ImageSticker(context, null, false, url);
        imageSticker.scaleY = scaleY;
        imageSticker.scaleX = scaleX;
        // 目标矩形(全屏)
        final RatioRect originalRect = new RatioRect(0F, 0F, 1F, 1F);
        final RatioRect targetRect = new RatioRect(originalRect.getRatioLeft(), originalRect.getRatioTop(), originalRect.getRatioW(), originalRect.getRatioH());
        imageSticker.customWidth = (int) newWidth;
        imageSticker.customHeight = (int) newHeight;
        imageSticker.bounds = new Rect(0, 0, imageSticker.getWidth(),
                imageSticker.getHeight());
        imageSticker.imageUrl = url;
        // 加载位图
        ImageLoader.loadBitmap(context, url, -1, -1, new ImageLoadCallback(imageSticker, targetRect));

        if (ActivityUtil.isEmptyValue(null)) {
            imageSticker.uuid = null;
        }
        // With boundsEnabled false, getStickerParent returns this view, so the first translation
        // branch below is taken.
        imageSticker.boundsEnabled = false;
        imageSticker.zIndex = 0;
        imageSticker.customWidth = (int) newWidth;
        imageSticker.customHeight = (int) newHeight;
        // Rotation first, then translation: the first move aims the sticker's top-left from the
        // target centre; the second cancels any gap left between the sticker's reported centre and
        // (centerX, centerY).
        imageSticker.matrix.postRotate(angle);
        // 平移到指定位置
        imageSticker.matrix.postTranslate(centerX - imageSticker.getCurrentWidth() / 2,
                centerY - imageSticker.getScaleX(imageSticker.matrix) * imageSticker.getHeight() / 2);
        final float dx1 = imageSticker.getCenterPoint().x;
        final float dy1 = imageSticker.getCenterPoint().y;
        imageSticker.matrix.postTranslate(-(dx1 - centerX), -(dy1 - centerY));

        // Both layout sides use the matrix's x scale.
        final int w = (int) imageSticker.getCurrentWidth();
        final int h = (int) (imageSticker.getScaleX(imageSticker.matrix) * imageSticker.getHeight());
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
        // Gravity CENTER makes translations relative to the parent's centre, so the offset is
        // target centre minus view centre; with a 500 px wide view and centerX 125, translationX
        // is -125.
        lp.gravity = Gravity.CENTER;
        final FrameLayout parent = getStickerParent(imageSticker);
        // 获取布局并设置旋转角度
        final ShareDrawableView layout = imageSticker.view;
        parent.addView(layout, lp);
        layout.setRotation(angle);
        // 若为本地范围贴纸，确保平移到正确位置
        final float lx = centerX - sx;
        final float ly = centerY - sy;
        if (localBounds == null || !imageSticker.boundsEnabled) {
            layout.setTranslationX(lx);
            layout.setTranslationY(ly);
        } else {
            // 计算相对于本地范围的新坐标
            final float localX = centerX - localBounds.centerX;
            final float localY = centerY - localBounds.centerY;
            layout.setTranslationX(localX);
            layout.setTranslationY(localY);
        }
        layout.setAlpha(1F);
        // Appended last, so it is treated as topmost until the next z-index reordering.
        stickers.add(imageSticker);
    }

    /**
     * Returns the first icon whose last drawn centre lies within twice its defaultSize of the
     * press point. Example: defaultSize 20 gives a 40 px reach. Positions come from the last draw,
     * so an icon never drawn keeps whatever lastX/lastY it had.
     */
    public final ListeningSticker findIconAt() {
        for (ListeningSticker icon : icons) {
            final float x = icon.lastX - downX;
            final float y = icon.lastY - downY;
            final float r = icon.defaultSize + icon.defaultSize;
            if ((x * x + y * y) <= Math.pow(r, 2)) {
                return icon;
            }
        }
        return null;
    }

    /**
     * Scans from the end of the list so the topmost sticker wins where stickers overlap; while
     * local bounds exist, only stickers with boundsEnabled can be hit.
     */
    public final Sticker findStickerAt() {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            boolean isInBounds = localBounds != null ? isInStickerBounds(stickers.get(i), downX, downY) && stickers.get(i).boundsEnabled : isInStickerBounds(stickers.get(i), downX, downY);
            if (isInBounds) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Creates localBoundsLayout on first use, or refits an attached one, sizing it to localBounds
     * with margins at its top-left corner. Example: centre (300,200) and size 200x100 give margins
     * (200,150). A layout with no parent is left untouched. Bringing it to front keeps it above
     * sticker views added directly to this view.
     */
    public final void updateLocalBounds() {
        if (localBounds != null) {
            if (localBoundsLayout == null) {
                localBoundsLayout = new FrameLayout(context);
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) localBounds.width, (int) localBounds.height);
                layoutParams.leftMargin = (int) (localBounds.centerX - localBounds.width / 2F);
                layoutParams.topMargin = (int) (localBounds.centerY - localBounds.height / 2F);
                localBoundsLayout.setLayoutParams(layoutParams);
                self.addView(localBoundsLayout, layoutParams);
            } else if (localBoundsLayout.getParent() == null) {
                return;
            } else {
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) localBounds.width, (int) localBounds.height);
                layoutParams.leftMargin = (int) (localBounds.centerX - localBounds.width / 2F);
                layoutParams.topMargin = (int) (localBounds.centerY - localBounds.height / 2F);
                localBoundsLayout.setLayoutParams(layoutParams);
            }
            localBoundsLayout.bringToFront();
        }
    }

    /**
     * Scales and rotates the selected sticker about midPoint by comparing the finger's distance
     * and angle with the baselines saved at the press. Example: distance 100 to 150 gives scale
     * 1.5, and angle 10° to 40° rotates by 30°. The result is applied to a copy of the press
     * snapshot, then the view's rotation and size are updated.
     */
    public final void rotateAndScale(MotionEvent event) {
        if (currentSticker != null) {
            final float distance = distance(midPoint.x, midPoint.y, event.getX(),
                    event.getY());
            final float angle = (float) Math.toDegrees(Math.atan2(midPoint.y
                    - event.getY(), midPoint.x - event.getX()));
            if (currentSticker instanceof EmptySticker) {
                throw null;
            } else {
                tempMatrix.set(stickerMatrix);
                final float scale = distance / startScaleDistance;
                tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                tempMatrix.postRotate(angle - startRotation, midPoint.x, midPoint.y);
                currentSticker.setMatrix(tempMatrix);
                currentSticker.getView().setRotation(currentSticker.getRotation());
                // 旋转角度接近 rotateStep 的整数倍时吸附
                for (int i = 0; i < 9; i++) {
                    final float snap = i * rotateStep;
                    float r = currentSticker.getRotation();
                    if (r < 0) {
                        r += 360f;
                    }
                    final boolean shouldSnap = Math.abs(snap - r) <= rotateSnapTolerance;
                    if (shouldSnap) {
                        r = currentSticker.getRotation();
                        if (r < 0) {
                            r += 360f;
                        }
                        final float change = snap - r;
                        tempMatrix.postRotate(change, midPoint.x, midPoint.y);
                        currentSticker.setMatrix(tempMatrix);
                        currentSticker.getView().setRotation(currentSticker.getRotation());
                        break;
                    }
                }
                if (currentSticker instanceof EmptySticker) {
                    currentSticker.getCurrentWidth();
                    throw null;
                } else {
                    setLayout(currentSticker);
                }
            }
        }
    }

    /**
     * Same scheme as rotateAndScale but scales only the x axis, by the ratio of current to
     * baseline distance from midPoint, with no rotation or snapping.
     */
    public final void scaleHorizontally(MotionEvent event) {
        if (currentSticker != null) {
            final float distance = distance(midPoint.x, midPoint.y, event.getX(),
                    event.getY());
            tempMatrix.set(stickerMatrix);
            final float horizontalScale = distance / startScaleDistance;
            tempMatrix.postScale(horizontalScale, 1F, midPoint.x, midPoint.y);
            currentSticker.setMatrix(tempMatrix);
            setLayout(currentSticker);
        }
    }

    /**
     * 记录当前贴纸的属性与操作以便撤销与重做
     *
     * @param result 操作类型
     */
    public final void recordOperation(Result result) {
        Sticker sticker = getCurrentSticker();
        if (ActivityUtil.isEmptyValue(sticker)) {
            return;
        }
        LayoutElement oss = StickerInfoBuilder.createStickerBean(this,
                sticker, stickers.size());
        // Each entry pairs the sticker's uuid with a LayoutElement snapshot of its current state
        // and the operation type.
        TrafficCounter traffic = new TrafficCounter(sticker.uuid, oss, result);
        undoList.add(traffic);
    }

    /**
     * Removes the sticker from the list, clears the selection if it was selected, and detaches its
     * view from the parent getStickerParent gives for the current local bounds. Returns false and
     * only logs when the sticker is not in the list.
     */
    public final boolean removeSticker(Sticker sticker) {
        if (stickers.contains(sticker)) {
            stickers.remove(sticker);
            if (currentSticker == sticker) {
                currentSticker = null;
            }
            getStickerParent(sticker).removeView(sticker.getView());
            invalidate();
            return true;
        }
        Log.d("StickerView", "remove: the sticker is not in this StickerView");
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onInterceptTouchEvent(event);
        }
        // 获取触摸事件类型
        int actionType = event.getAction();
        // 仅在按下时进行处理
        if (actionType != MotionEvent.ACTION_DOWN) {
            return super.onInterceptTouchEvent(event);
        }
        // 获取触摸坐标
        downX = event.getX();
        downY = event.getY();
        rawDownX = event.getRawX();
        rawDownY = event.getRawY();
        // 拦截逻辑：若触摸点命中图标或贴纸则拦截
        return findIconAt() != null || findStickerAt() != null;
    }

    public void setConstrained(boolean constrained) {
        postInvalidate();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            viewBounds.left = left;
            viewBounds.top = top;
            viewBounds.right = right;
            viewBounds.bottom = bottom;
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (localBounds != null && showBounds) {
            boundsPath.reset();
            boundsPath.moveTo(localBounds.centerX - localBounds.width / 2F, localBounds.centerY - localBounds.height / 2F);
            boundsPath.lineTo(localBounds.centerX + localBounds.width / 2F, localBounds.centerY - localBounds.height / 2F);
            boundsPath.lineTo(localBounds.centerX + localBounds.width / 2F, localBounds.centerY + localBounds.height / 2F);
            boundsPath.lineTo(localBounds.centerX - localBounds.width / 2F, localBounds.centerY + localBounds.height / 2F);
            boundsPath.lineTo(localBounds.centerX - localBounds.width / 2F, localBounds.centerY - localBounds.height / 2F);
            Paint boundsPaint = new Paint();
            boundsPaint.setColor(Color.RED);
            boundsPaint.setStrokeWidth(5);
            boundsPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(boundsPath, boundsPaint);
            // Everything drawn after this in the method, sticker draws and selection decorations
            // included, is clipped to the local-bounds rectangle.
            canvas.clipPath(boundsPath);
        }
        for (int i = 0; i < stickers.size(); i++) {
            final Sticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.draw(canvas);
            }
        }
        if (currentSticker != null && !locked) {
            // 计算局部偏移与变换点
            float offsetX = 0;
            float offsetY = 0;
            if (localBounds != null && currentSticker.boundsEnabled) {
                offsetX = localBoundsLayout.getX();
                offsetY = localBoundsLayout.getY();
            }
            // 以第一个图标的宽度作为边框外扩距离
            final ListeningSticker firstIcon = icons.get(0);
            final float x1 = currentSticker.getView().getX() + offsetX;
            final float y1 = currentSticker.getView().getY() + offsetY;
            final float x2 = x1 + currentSticker.getView().getWidth();
            final float y2 = y1 + currentSticker.getView().getHeight();
            final float halfWidth = firstIcon.getWidth() / 2;
            final float halfHeight = firstIcon.getWidth() / 2;
            // 计算矩形四角
            Point point1 = new Point((int) (x1 - halfWidth), (int) (y1 - halfHeight));
            Point point2 = new Point((int) (x2 + halfWidth), (int) (y1 - halfHeight));
            Point point3 = new Point((int) (x1 - halfWidth), (int) (y2 + halfHeight));
            Point point4 = new Point((int) (x2 + halfWidth), (int) (y2 + halfHeight));
            Point centerPoint = new Point();
            centerPoint.x = (int) currentSticker.getCenterPoint().x;
            centerPoint.y = (int) currentSticker.getCenterPoint().y;
            // The view box from getX/getWidth is unrotated, so each corner is turned about the
            // sticker's centre by its rotation to match what is on screen.
            point1 = rotatePoint(point1, centerPoint, currentSticker.getRotation());
            point2 = rotatePoint(point2, centerPoint, currentSticker.getRotation());
            point3 = rotatePoint(point3, centerPoint, currentSticker.getRotation());
            point4 = rotatePoint(point4, centerPoint, currentSticker.getRotation());
            // 获取绘制坐标
            final float p1x = point1.x;
            final float p1y = point1.y;
            final float p2x = point2.x;
            final float p2y = point2.y;
            final float p3x = point3.x;
            final float p3y = point3.y;
            final float p4x = point4.x;
            final float p4y = point4.y;
            // Edges drawn: top 1–2, left 1–3, right 2–4, bottom 4–3.
            if (drawBorderLines) {
                canvas.drawLine(p1x, p1y, p2x, p2y, borderPaint);
                canvas.drawLine(p1x, p1y, p3x, p3y, borderPaint);
                canvas.drawLine(p2x, p2y, p4x, p4y, borderPaint);
                canvas.drawLine(p4x, p4y, p3x, p3y, borderPaint);
            }
            // 旋转辅助线
            if (drawRotateHelper) {
                float offsetX2 = 0;
                float offsetY2 = 0;
                if (localBounds != null && currentSticker.boundsEnabled) {
                    offsetX2 = localBoundsLayout.getX();
                    offsetY2 = localBoundsLayout.getY();
                }
                // 计算水平与竖直辅助线的端点
                final float leftHelper = currentSticker.getView().getX() + offsetX2 - borderPadding;
                final float centerYHelper = currentSticker.getView().getY() + offsetY2 + currentSticker.getView().getHeight() / 2;
                final float rightHelper = currentSticker.getView().getWidth() + leftHelper;
                final float centerXHelper = currentSticker.getView().getX() + offsetX2 + currentSticker.getView().getWidth() / 2;
                final float topHelper = currentSticker.getView().getY() + offsetY2 - borderPadding;
                final float bottomHelper = currentSticker.getView().getHeight() + topHelper + borderPadding * 2;
                Point horizontalStart = new Point((int) leftHelper, (int) centerYHelper);
                Point horizontalEnd = new Point((int) (rightHelper + borderPadding * 2), (int) centerYHelper);
                Point verticalStart = new Point((int) centerXHelper, (int) topHelper);
                Point verticalEnd = new Point((int) centerXHelper, (int) bottomHelper);
                Point centerPoint2 = new Point();
                centerPoint2.x = (int) currentSticker.getCenterPoint().x;
                centerPoint2.y = (int) currentSticker.getCenterPoint().y;
                horizontalStart = rotatePoint(horizontalStart, centerPoint2, currentSticker.getRotation());
                horizontalEnd = rotatePoint(horizontalEnd, centerPoint2, currentSticker.getRotation());
                verticalStart = rotatePoint(verticalStart, centerPoint2, currentSticker.getRotation());
                verticalEnd = rotatePoint(verticalEnd, centerPoint2, currentSticker.getRotation());
                float r = currentSticker.getRotation();
                if (r < 0) {
                    r += 360f;
                }
                // Lines appear only when the normalised rotation is an exact multiple of
                // rotateStep, which the snapping in rotateAndScale produces; 45 shows them, 44.9
                // does not.
                if (r % rotateStep == 0) {
                    canvas.drawLine(horizontalStart.x, horizontalStart.y, horizontalEnd.x, horizontalEnd.y, helperPaint);
                    canvas.drawLine(verticalStart.x, verticalStart.y, verticalEnd.x, verticalEnd.y, helperPaint);
                }
            }
            // 绘制操作图标（位置：0 左上、1 右上、2 左下、3 右下、4 右边中点）
            if (drawIcons) {
                // Icon angle is the on-screen angle of the rotated bottom edge, from corner 3 to
                // corner 4.
                final float rotation = (float) Math.toDegrees(Math.atan2(p4y - p3y, p4x - p3x));
                for (ListeningSticker icon : icons) {
                    final int position = icon.type;
                    switch (position) {
                        case 0:
                            StickerView.setIconPosition(icon, p1x, p1y, rotation);
                            break;
                        case 1:
                            StickerView.setIconPosition(icon, p2x, p2y, rotation);
                            break;
                        case 2:
                            // For an EmptySticker the type 2 icon is made invisible and skipped;
                            // the type 4 icon is placed only for an EmptySticker, at the midpoint
                            // of the right edge.
                            if (currentSticker instanceof EmptySticker) {
                                icon.dwDrawable.setAlpha(0);
                                continue;
                            }
                            StickerView.setIconPosition(icon, p3x, p3y, rotation);
                            break;
                        case 3:
                            StickerView.setIconPosition(icon, p4x, p4y, rotation);
                            break;
                        case 4:
                            if (currentSticker instanceof EmptySticker) {
                                StickerView.setIconPosition(icon, (p2x + p4x) / 2, (p2y + p4y) / 2, rotation);
                            } else {
                                continue;
                            }
                            break;
                        default:
                            continue;
                    }
                    // A translucent black circle of radius defaultSize sits behind each icon.
                    canvas.drawCircle(icon.lastX, icon.lastY, icon.defaultSize, iconPaint);
                    icon.draw(canvas);
                }
            }
        }
        // getStickers returns the same list when it is non-null, so these swaps reorder stickers
        // in place, moving lower z-indexes toward the front.
        List<Sticker> tempStickers = getStickers();
        for (int i = 1; i < tempStickers.size(); i++) {
            for (int j = 0; j < tempStickers.size(); j++) {
                if (tempStickers.get(i).getZIndex() < tempStickers.get(j).getZIndex()) {
                    Sticker tempSticker = tempStickers.get(i);
                    tempStickers.set(i, tempStickers.get(j));
                    tempStickers.set(j, tempSticker);
                }
            }
        }
        stickers = tempStickers;
        // z-indexes are renumbered to list positions and views are brought to front in that order,
        // so the last sticker's view ends on top.
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).setZIndex(i);
            stickers.get(i).getView().bringToFront();
        }
        updateLocalBounds();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        falseW = w;
        falseH = h;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        // 获取触摸事件类型
        int actionType = event.getActionMasked();
        // The scale detector sees events only while nothing is selected.
        if (getCurrentSticker() == null) {
            scaleDetector.onTouchEvent(event);
        }
        // 获取矩阵变换
        final Matrix matrix = stickerMatrix;
        switch (actionType) {
            case MotionEvent.ACTION_DOWN: {
                // 初始化
                touchMoved = false;
                drawRotateHelper = true;
                touchMode = 2;
                pendingClick = true;
                // 获取触摸坐标
                downX = event.getX();
                downY = event.getY();
                findIconAt();
                // The hold timer restarts only when the press lands inside the sticker that is
                // already selected.
                lastTouchTime = -1;
                // 检查是否可操作
                if (getCurrentSticker() != null
                        && StickerView.isInStickerBounds(currentSticker,
                        event.getX(0), event.getY(0))) {
                    lastTouchTime = System.currentTimeMillis();
                }
                rawDownX = event.getRawX();
                rawDownY = event.getRawY();
                // Baselines for rotateAndScale and scaleHorizontally: the distance and angle from
                // the sticker's centre, or from the origin when nothing is selected, to the press
                // point.
                midPoint = currentSticker == null ? new PointF() : currentSticker.getCenterPoint();
                startScaleDistance = distance(midPoint.x, midPoint.y, downX, downY);
                startRotation = (float) Math.toDegrees(Math.atan2(midPoint.y - downY, midPoint.x - downX));
                distance(getWidth() / 2, getHeight() / 2, downX, downY);
                // 判断是否为图标操作
                iconTouchListener = findIconAt();
                if (iconTouchListener != null) {
                    touchMode = 4;
                    // 触发监听器
                    iconTouchListener.onTouchDown(this, event);
                } else {
                    // 选中触摸点下的贴纸
                    currentSticker = findStickerAt();
                }
                if (currentSticker != null) {
                    matrix.set(currentSticker.getMatrix());
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // 多指按下
                startScaleDistance = spacing(event);
                spacing(event);
                startRotation = event.getPointerCount() < 2 ? 0F : (float) Math
                        .toDegrees(Math.atan2(event.getY(0) - event.getY(1),
                                event.getX(0) - event.getX(1)));
                midPoint = event.getPointerCount() < 2 ? new PointF()
                        : new PointF((event.getX(0) + event.getX(1)) / 2,
                        (event.getY(0) + event.getY(1)) / 2);
                lastTouchTime = -1;
                if (findIconAt() == null) {
                    touchMode = 3;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // The first move beyond touchSlop on either axis records one undo entry, before
                // this event's change is applied.
                if (pendingClick) {
                    final float sx = Math.abs(event.getX() - downX);
                    final float sy = Math.abs(event.getY() - downY);
                    final boolean shouldClear = sx > touchSlop || sy > touchSlop;
                    if (shouldClear) {
                        recordOperation(Result.OTHER);
                        pendingClick = false;
                    }
                }
                final long deltaMove = lastTouchTime == -1 ? 0 : System.currentTimeMillis() - lastTouchTime;
                // A press held for more than 1000 ms, not on an icon, reports a hold once and then
                // stops timing.
                if (deltaMove > 1000 && iconTouchListener == null) {
                    if (currentSticker != null) {
                        if (onStickerOperationListener != null) {
                            onStickerOperationListener.onStickerHold(currentSticker);
                        }
                        lastTouchTime = -1;
                    }
                }
                // 按触摸模式的序号分支：1 拖动、2 双指缩放、3 图标操作
                switch (PathJoiner.decrementChecked(touchMode)) {
                    case 1: {
                        if (currentSticker != null) {
                            event.getX();
                            event.getY();
                            // Raw screen deltas since the previous event. Example: raw (300,400)
                            // to (310,395) gives dx 10 and dy -5. Both the view translation and
                            // the sticker matrix get the same delta so they stay in step.
                            final float dx = event.getRawX() - rawDownX;
                            final float dy = event.getRawY() - rawDownY;
                            final float targetTx = currentSticker.getView().getTranslationX();
                            final float targetTy = currentSticker.getView().getTranslationY();
                            currentSticker.getView().setTranslationX(targetTx + dx);
                            currentSticker.getView().setTranslationY(targetTy + dy);
                            rawDownX = event.getRawX();
                            rawDownY = event.getRawY();
                            currentSticker.getMatrix().postTranslate(dx, dy);
                            // Any real movement stops the hold timer and marks the gesture as
                            // moved, which blocks pinch scaling later in it.
                            if (dx != 0 || dy != 0) {
                                lastTouchTime = -1;
                                touchMoved = true;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Scale is the current spacing over the spacing at the second press,
                        // applied to the press snapshot about the view box centre. Example: 200 px
                        // to 300 px gives 1.5.
                        if (!(currentSticker instanceof EmptySticker) && currentSticker != null && !touchMoved) {
                            final float newDistance = spacing(event);
                            if (currentSticker instanceof EmptySticker) {
                                throw null;
                            }
                            tempMatrix.set(matrix);
                            final float[] points = getStickerPoints(currentSticker);
                            final float cx = (points[0] + points[6]) / 2;
                            final float cy = (points[1] + points[7]) / 2;
                            midPoint = new PointF(cx, cy);
                            final float newScale = newDistance / startScaleDistance;
                            tempMatrix.postScale(newScale, newScale, cx, cy);
                            currentSticker.setMatrix(tempMatrix);
                            currentSticker.getView().setRotation(currentSticker.getRotation());
                            if (currentSticker instanceof EmptySticker) {
                                currentSticker.getCurrentWidth();
                                throw null;
                            } else {
                                setLayout(currentSticker);
                            }
                        }
                        break;
                    }
                    case 3: {
                        if (currentSticker != null) {
                            // Icon mode: moves go to the icon's listener, and the gesture counts
                            // as moved.
                            if (iconTouchListener != null) {
                                iconTouchListener.onTouchMove(this, event);
                                touchMoved = true;
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // 手指抬起
                drawRotateHelper = false;
                pendingClick = false;
                final long uptime = System.currentTimeMillis();
                long touchDuration = lastTouchTime == -1 ? 0 : uptime - lastTouchTime;
                lastTouchTime = -1;
                final long downUptime = SystemClock.uptimeMillis();
                // The icon gets its release only in icon mode and only while a sticker is
                // selected.
                if (touchMode == 4) {
                    if (iconTouchListener != null && currentSticker != null) {
                        iconTouchListener.onTouchUp(this, event);
                    }
                }
                // Double tap: a stationary release within minClickDelayTime of the previous
                // release resets the editor view's scale to 1. Example: releases at 1000 and 1150
                // ms with a 200 ms window reset it.
                if (Math.abs(event.getX() - downX) < touchSlop
                        && Math.abs(event.getY() - downY) < touchSlop
                        && downUptime - lastTouchUpTime < minClickDelayTime) {
                    if (onStickerOperationListener != null) {
                        View view = onStickerOperationListener.getDiyView();
                        view.setScaleX(1F);
                        view.setScaleY(1F);
                    }
                }
                // A stationary release still in drag mode on a selected sticker counts as a tap;
                // if the press inside that sticker lasted over 1000 ms, a hold is reported.
                if (touchMode == 2
                        && Math.abs(event.getX() - downX) < touchSlop
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    Sticker sticker = null;
                    sticker = currentSticker;
                    if (sticker != null) {
                        touchMode = 5;
                        int s = (downUptime - lastTouchUpTime) < minClickDelayTime ? -1 : ((downUptime - lastTouchUpTime) == minClickDelayTime ? 0 : 1);
                        if (touchDuration > 1000) {
                            if (onStickerOperationListener != null) {
                                onStickerOperationListener.onStickerHold(sticker);
                            }
                        } else {
                            if (onStickerOperationListener != null) {
                                if (sticker instanceof EmptySticker) {
                                    EmptySticker current = (EmptySticker) getCurrentSticker();
                                    throw null;
                                }
                            }
                        }
                    }
                }
                invalidate();
                if (touchMode == 2) {
                    Sticker sticker = null;
                    sticker = currentSticker;
                }
                // Every release returns to mode 1 and stores its uptime for the next double-tap
                // check.
                touchMode = 1;
                lastTouchUpTime = downUptime;
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting an extra finger returns touchMode to 1 without a redraw.
                touchMode = 1;
                return true;
            }
            default:
                return true;
        }
        // 刷新视图
        invalidate();
        return true;
    }

    /**
     * Keeps the view's rotation in step with the sticker and resizes its LayoutParams to the
     * scaled size, centred by gravity. When the selected sticker is an EmptySticker, the height
     * wraps content with the scaled height as a minimum. The view must already be a child of the
     * parent getStickerParent returns.
     */
    private void setLayout(Sticker stickerObj) {
        if (stickerObj == null) {
            return;
        }
        // 变换贴纸布局
        stickerObj.getView().setRotation(stickerObj.getRotation());
        // 新建 LayoutParams
        LayoutParams params;
        if (currentSticker instanceof EmptySticker) {
            params = new LayoutParams((int) stickerObj.getScaledWidth(),
                    LayoutParams.WRAP_CONTENT);
            stickerObj.getView()
                    .setMinimumHeight((int) stickerObj.getScaledHeight());
        } else {
            params = new LayoutParams((int) stickerObj.getScaledWidth(),
                    (int) stickerObj.getScaledHeight());
        }
        params.gravity = Gravity.CENTER;
        // 应用 LayoutParams
        FrameLayout layout = getStickerParent(stickerObj);
        layout.updateViewLayout(stickerObj.getView(), params);
    }

    public void setDefTextColor(int color) {
        defTextColor = color;
    }

    /**
     * Applies the new bounds right away; with null, updateLocalBounds does nothing, so an existing
     * local layout stays attached while new placements go to this view.
     */
    public void setLocalBean(LocalBean bounds) {
        localBounds = bounds;
        updateLocalBounds();
    }

    /**
     * Redraws so the selection border and icons appear or disappear at once.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setMinClickDelayTime(int time) {
        minClickDelayTime = time;
    }

    public void setOnImageMenuVisibleLis(OnImageMenuVisibleListener listener) {
    }

    public void setOnSequenceChangeLis(OnSequenceChangeListener listener) {
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    /**
     * No redraw is requested; the change shows on the next draw.
     */
    public void setShowBounds(boolean showBounds) {
        this.showBounds = showBounds;
    }

    public void setTopClick(boolean clickable) {
    }

    /**
     * Told about a sticker held (pressed over 1000 ms); getDiyView is the editor view whose scale a
     * double tap resets.
     */
    public interface OnStickerOperationListener {
        void onStickerHold(Sticker sticker);

        View getDiyView();
    }

    public interface OnSequenceChangeListener {}

    public interface OnImageMenuVisibleListener {}
}
