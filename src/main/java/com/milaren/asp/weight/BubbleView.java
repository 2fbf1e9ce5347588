/*
 * Draws the layout's background as a rounded rectangle with a small triangular arrow on one side,
 * filled and then outlined. The constructor reads colors, sizes, arrow offset and direction from
 * XML, falling back to the field defaults. It then stores the caller's padding and widens the
 * arrow side through updatePadding, so children sit clear of the arrow. Each onDraw rebuilds the
 * shape from the stored raw padding, shrinks the rectangle on the arrow side, joins it with the
 * triangle and paints the result. The side comes from the value PathJoiner.decrementChecked
 * returns for arrowDirection: cases 0 to 3 are top, bottom, left and right.
 */
package com.milaren.asp.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.milaren.asp.R;

import app.listeners2.PathJoiner;

/**
 * 带有小箭头的气泡布局。
 */
public class BubbleView extends FrameLayout {

    // 圆角矩形背景的填充和描边画笔
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 抗锯齿
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 合并后的最终路径
    public final Path resultPath = new Path();
    public final Path roundRectPath = new Path(); // 圆角矩形路径
    public final Path arrowPath = new Path();     // 小箭头路径

    // 可定制的样式属性（均有默认值）
    public int fillColor = 0xFFFFFFFF;       // 填充颜色，默认白色
    public int strokeColor = 0xFF000000;     // 描边颜色，默认黑色
    /**
     * Sizes are in pixels: the dp figures are scaled by screen density, e.g. 8dp at density 2.0
     * gives a 16px corner radius.
     */
    public float strokeWidth = 1 * getResources().getDisplayMetrics().density; // 描边宽度，默认1dp
    public float cornerRadius = 8 * getResources().getDisplayMetrics().density;// 圆角半径，默认8dp
    public float arrowWidth = 10 * getResources().getDisplayMetrics().density; // 箭头底边宽度，默认10dp
    public float arrowHeight = 6 * getResources().getDisplayMetrics().density; // 箭头高度，默认6dp
    
    /**
     * Used as an absolute pixel coordinate along the arrow side, not as a distance from the
     * center.
     */
    public Float arrowOffset = null;   // 箭头中心偏移位置，null表示居中
    public int arrowDirection = 2; // 箭头方向

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // 1. 读取XML自定义属性（优先级：XML > 默认值代码设置）
        if (attrs != null) {
            // Each read below falls back to the field's current value when the attribute is
            // absent, so the defaults above survive partial XML.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleView);
            fillColor = a.getColor(5, fillColor);
            strokeColor = a.getColor(6, strokeColor);
            strokeWidth = a.getDimension(7, strokeWidth);
            cornerRadius = a.getDimension(4, cornerRadius);
            arrowWidth = a.getDimension(3, arrowWidth);
            arrowHeight = a.getDimension(1, arrowHeight);
            // The offset is set only when the attribute is present, so it otherwise stays null and
            // the arrow is centered.
            if (a.hasValue(2)) {
                arrowOffset = a.getDimension(2, 0);
            }
            int dirIndex = a.getInt(0, 1);
            // dirIndex is clamped to the returned array's index range before lookup: below zero it
            // becomes 0, past the end it becomes the last index.
            arrowDirection = PathJoiner.resizeIntArray(4)[Math.max(0, Math.min(dirIndex, PathJoiner.resizeIntArray(4).length - 1))];
            // Returns the TypedArray to the system, so it must come after the last read.
            a.recycle();
        }

        // 2. 初始化画笔样式
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND); // 圆角连接
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // 3. 启用自定义绘制
        setWillNotDraw(false); // 覆盖默认的不绘制优化

        // 4. 记录原始内边距，再加上箭头所需空间
        paddingLeft = super.getPaddingLeft();
        paddingTop = super.getPaddingTop();
        paddingRight = super.getPaddingRight();
        paddingBottom = super.getPaddingBottom();
        // The raw padding must be saved before this call, which adds room for the arrow on top of
        // it.
        updatePadding();
    }

    // 核心绘制逻辑
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paths are reused fields, so they are cleared first or shapes from earlier draws
        // would pile up.
        resultPath.reset();
        roundRectPath.reset();
        arrowPath.reset();

        // 计算圆角矩形区域（内层矩形）
        float left = paddingLeft;
        float top = paddingTop;
        float right = getWidth() - paddingRight;
        float bottom = getHeight() - paddingBottom;
        // The rectangle starts at the raw padding and gives up arrowHeight on the arrow side. For
        // example, with zero padding, arrowHeight 12 and a left arrow, the rectangle starts at
        // x=12 and the arrow tip reaches x=0.
        switch (PathJoiner.decrementChecked(arrowDirection)) {
            case 0: // 上箭头，顶部留出箭头空间
                top += arrowHeight;
                break;
            case 1: // 下箭头，底部留出箭头空间
                bottom -= arrowHeight;
                break;
            case 2: // 左箭头，左侧留出空间
                left += arrowHeight;
                break;
            case 3: // 右箭头，右侧留出空间
                right -= arrowHeight;
                break;
        }
        // With no offset, the arrow centers on rect.centerX() when arrowDirection itself is 1 or
        // 2, and on rect.centerY() otherwise.
        RectF rect = new RectF(left, top, right, bottom);

        // 计算箭头位置中心点（上下箭头取水平中心，左右箭头取垂直中心）
        float arrowCenter = (arrowOffset != null) ? arrowOffset :
            (arrowDirection == 1 || arrowDirection == 2) ?
                rect.centerX() : rect.centerY();

        // --- 创建圆角矩形路径 ---
        roundRectPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        // --- 创建小箭头路径 ---
         switch (PathJoiner.decrementChecked(arrowDirection)) {
             case 0: // 上箭头
                 // The triangle's base lies on the rectangle's edge, arrowWidth wide, and its tip
                 // points outward by arrowHeight.
                 arrowPath.moveTo(arrowCenter - arrowWidth / 2, top);
                 arrowPath.lineTo(arrowCenter, top - arrowHeight);
                 arrowPath.lineTo(arrowCenter + arrowWidth / 2, top);
                 break;
             case 1: // 下箭头
                 arrowPath.moveTo(arrowCenter - arrowWidth / 2, bottom);
                 arrowPath.lineTo(arrowCenter, bottom + arrowHeight);
                 arrowPath.lineTo(arrowCenter + arrowWidth / 2, bottom);
                 break;
             case 2: // 左箭头
                 arrowPath.moveTo(left, arrowCenter - arrowWidth / 2);
                 arrowPath.lineTo(left - arrowHeight, arrowCenter);
                 arrowPath.lineTo(left, arrowCenter + arrowWidth / 2);
                 break;
             case 3: // 右箭头
                 arrowPath.moveTo(right, arrowCenter - arrowWidth / 2);
                 arrowPath.lineTo(right + arrowHeight, arrowCenter);
                 arrowPath.lineTo(right, arrowCenter + arrowWidth / 2);
                 break;
         }
         // Closing turns the triangle into a region. The UNION that follows then gives one
         // outline, so the stroke draws no line across the arrow's base.
         arrowPath.close();

        // --- 核心技巧：合并路径创建整体形状 ---
        resultPath.op(roundRectPath, arrowPath, Path.Op.UNION); // 合并两个路径

        // --- 分两次绘制：填充和描边 ---
        fillPaint.setColor(fillColor);
        // Fill goes first so the stroke, which is centered on the path, stays fully visible on
        // top.
        canvas.drawPath(resultPath, fillPaint);

        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        canvas.drawPath(resultPath, strokePaint);
    }

    // 原始内边距（不含箭头高度）
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;

    // 更新内边距以容纳箭头
    public final void updatePadding() {
        int l = paddingLeft;
        int t = paddingTop;
        int r = paddingRight;
        int b = paddingBottom;
        // Rounded to whole pixels, e.g. an arrowHeight of 12.4px adds 12px of padding on the arrow
        // side.
        int extra = Math.round(arrowHeight);
        switch (PathJoiner.decrementChecked(arrowDirection)) {
            case 0: // 上箭头
                t += extra;
                break;
            case 1: // 下箭头
                b += extra;
                break;
            case 2: // 左箭头
                l += extra;
                break;
            case 3: // 右箭头
                r += extra;
                break;
        }
        // Calls super directly: the overridden setPadding would store these extended values as raw
        // padding, and the next update would add the arrow room twice.
        super.setPadding(l, t, r, b);
    }

    // 覆盖 setPadding，基于原始内边距加上箭头高度
    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // 保存原始内边距
        this.paddingLeft = left;
        // getPadding* later returns the extended values, so passing them back here adds the arrow
        // room again.
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        // 应用包含箭头高度的内边距
        updatePadding();
    }	
}
