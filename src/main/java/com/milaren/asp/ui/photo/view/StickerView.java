package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.milaren.asp.bean.ImageItem;
import com.milaren.asp.bean.ResourceValue;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

/**
 * Sticker layer of the photo editor ("same style" templates): items are bitmaps drawn through
 * their own matrix (bitmap to view pixels) over the background image, which displayMatrix maps to
 * the view (viewWidth x viewHeight is the background's size in its pixels, _scaleBitmap the
 * background shown). setTemplate lays out a template's images (type 1) with StickerAlignment,
 * setImageView adds a picked image (type 2); the same-style task adds the foreground (type 3). In
 * EDIT mode a tap selects the top selectable item under the finger, one finger drags it, two
 * fingers scale and rotate it.
 */
public class StickerView extends View {

    public enum OperateType {
        NONE, EDIT
    }

    /** One sticker. type: 1 template image, 2 picked image, 3 template foreground. */
    public static class StickerItem {
        public int type;
        public Bitmap bitmap;
        public Matrix matrix = new Matrix();
        public int width;
        public int height;
        public float rotation;
        public boolean showReplace;
        public boolean selectable = true;
        public boolean locked;
        public boolean visible = true;
        public boolean editable = true;
    }

    /** Background-to-view matrix; getScale() is its x scale. */
    public static class DisplayMatrix extends Matrix {
        public float getScale() {
            float[] v = new float[9];
            getValues(v);
            return v[Matrix.MSCALE_X];
        }
    }

    public ArrayList<StickerItem> items = new ArrayList<>();
    public StickerItem selectedItem;
    public OperateType operateType = OperateType.NONE;
    /** The background image as shown. */
    public Bitmap _scaleBitmap;
    /** Size of the background in its own pixels. */
    public float viewWidth;
    public float viewHeight;
    public final DisplayMatrix displayMatrix = new DisplayMatrix();
    /** Run when an item that shows its replace control (showReplace) is tapped; set by the host. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> clickReplace;
    private boolean moved;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix inverse = new Matrix();
    private final float[] pt = new float[2];
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float lastSpacing;
    private float lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * density);
        framePaint.setColor(Color.WHITE);
        framePaint.setPathEffect(new DashPathEffect(new float[]{6f * density, 4f * density}, 0f));
    }

    public OperateType getOperateType() {
        return operateType;
    }

    public void setOperateType(OperateType type) {
        this.operateType = type;
        invalidate();
    }

    /**
     * Replaces the template images (type 1) with the template's items that have a bitmap, each
     * placed by its alignment code (1..9; others keep their scale only) and stacked by index.
     */
    public void setTemplate(ResourceValue template) {
        Logger2.logLazy(new TemplateResourceLogMessage(template));
        List<StickerItem> kept = new ArrayList<>();
        for (StickerItem item : items) {
            if (item.type != 1) {
                kept.add(item);
            }
        }
        items = new ArrayList<>(kept);
        if (template != null && template.getItems() != null) {
            StickerAlignment alignment = new StickerAlignment(viewWidth, viewHeight, displayMatrix);
            for (ImageItem image : template.getItems()) {
                Logger2.logLazy(new ResourceImageLogMessage(image));
                Bitmap bitmap = image.getBitmap();
                if (bitmap == null) {
                    continue;
                }
                StickerItem item = new StickerItem();
                item.type = 1;
                item.bitmap = bitmap;
                item.width = bitmap.getWidth();
                item.height = bitmap.getHeight();
                item.showReplace = image.isShowReplace();
                item.editable = image.isShowReplace();
                if (template.getWidth() > 0) {
                    float scale = (float) (image.getWidth() / template.getWidth() * viewWidth * displayMatrix.getScale() / bitmap.getWidth());
                    item.matrix.postScale(scale, scale);
                }
                Logger2.logLazy(new TemplateLogMessage(image));
                switch (image.getAlignment()) {
                    case 1: alignment.alignScaleFit(item, image, template); break;
                    case 2: alignment.alignByWidth(item, image, template); break;
                    case 3: alignment.alignRight(item, image, template); break;
                    case 4: alignment.setAlignment4(item, image, template); break;
                    case 5: alignment.setAlignment5(item, image, template); break;
                    case 6: alignment.alignCenterVertical(item, image, template); break;
                    case 7: alignment.alignCenter(item, image, template); break;
                    case 8: alignment.alignFitWithin(item, image, template); break;
                    case 9: alignment.alignTopLeft(item, image, template); break;
                    default: break;
                }
                if (image.getIndex() == 0) {
                    items.add(0, item);
                } else {
                    items.add(item);
                }
            }
        }
        invalidate();
    }

    /** Adds a picked image as a sticker (type 2), half the view wide, centred and selected. */
    public void setImageView(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        StickerItem item = new StickerItem();
        item.type = 2;
        item.bitmap = bitmap;
        item.width = bitmap.getWidth();
        item.height = bitmap.getHeight();
        float scale = getWidth() > 0 ? getWidth() / 2f / bitmap.getWidth() : 1f;
        item.matrix.postScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        items.add(item);
        selectedItem = item;
        operateType = OperateType.EDIT;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : items) {
            if (item.visible && item.bitmap != null && !item.bitmap.isRecycled()) {
                canvas.drawBitmap(item.bitmap, item.matrix, bitmapPaint);
            }
        }
        if (operateType == OperateType.EDIT && selectedItem != null && selectedItem.bitmap != null && items.contains(selectedItem)) {
            float w = selectedItem.bitmap.getWidth();
            float h = selectedItem.bitmap.getHeight();
            float[] corners = {0, 0, w, 0, w, h, 0, h};
            selectedItem.matrix.mapPoints(corners);
            Path frame = new Path();
            frame.moveTo(corners[0], corners[1]);
            for (int i = 2; i < 8; i += 2) {
                frame.lineTo(corners[i], corners[i + 1]);
            }
            frame.close();
            canvas.drawPath(frame, framePaint);
        }
    }

    private StickerItem findItemAt(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            StickerItem item = items.get(i);
            if (!item.visible || !item.selectable || item.bitmap == null || !item.matrix.invert(inverse)) {
                continue;
            }
            pt[0] = x;
            pt[1] = y;
            inverse.mapPoints(pt);
            if (pt[0] >= 0 && pt[1] >= 0 && pt[0] <= item.bitmap.getWidth() && pt[1] <= item.bitmap.getHeight()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (operateType != OperateType.EDIT) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                downX = lastX;
                downY = lastY;
                selectedItem = findItemAt(lastX, lastY);
                moved = false;
                invalidate();
                return selectedItem != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    lastSpacing = spacing(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                StickerItem item = selectedItem;
                if (item == null || item.locked || !item.editable) {
                    return true;
                }
                if (event.getPointerCount() >= 2 || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (event.getPointerCount() >= 2) {
                    float spacing = spacing(event);
                    float angle = angle(event);
                    float px = (event.getX(0) + event.getX(1)) / 2f;
                    float py = (event.getY(0) + event.getY(1)) / 2f;
                    if (lastSpacing > 0f && spacing > 0f) {
                        item.matrix.postScale(spacing / lastSpacing, spacing / lastSpacing, px, py);
                    }
                    item.matrix.postRotate(angle - lastAngle, px, py);
                    item.rotation += angle - lastAngle;
                    lastSpacing = spacing;
                    lastAngle = angle;
                } else {
                    item.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left behind carries on dragging from where it is
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_UP:
                kotlin.jvm.internal.Ref.BooleanRef replace = new kotlin.jvm.internal.Ref.BooleanRef();
                replace.element = !moved && selectedItem != null && selectedItem.showReplace;
                Logger2.logLazy(new ReplaceClickLogger(replace));
                if (replace.element && clickReplace != null) {
                    clickReplace.invoke();
                }
                return true;
            default:
                return true;
        }
    }

    private static float spacing(MotionEvent e) {
        float dx = e.getX(0) - e.getX(1);
        float dy = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
