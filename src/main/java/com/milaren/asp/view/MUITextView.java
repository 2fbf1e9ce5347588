/*
 * Draws its own background as a two-entry StateListDrawable built from shape, fill, stroke and
 * corner settings read from XML attributes. The constructor reads two parallel sets of these
 * settings, a default set and an alternate set, and each set has a map from platform state
 * attribute to flag. onDraw builds one GradientDrawable per set with createBackground, then
 * derives from the two maps the state specs that choose between them. Radius and stroke values are
 * stored in dp and are turned into pixels only inside createBackground. The public setters only
 * overwrite fields, and onDraw rebuilds the background on every draw, so a new value shows on the
 * next draw.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.milaren.asp.R;

import java.util.HashMap;
import java.util.Map;

public class MUITextView extends AppCompatTextView {
    /**
     * Kept so createBackground can convert the stored dp values to pixels with the display
     * density.
     */
    public final Context context;

    //默认状态
    public Map<Integer,Boolean> stateMap;
    //非默认状态
    public Map<Integer,Boolean> altStateMap;

    //默认状态--------------------------

    public int cornerRadius; // 圆角半径
    /**
     * Like every radius field here, this holds dp; createBackground passes it through dpToPx
     * before use.
     */
    public int strokeWidth; // 边框宽度
    public int strokeColor; // 边框颜色
    public int topLeftRadius; // 左上角圆角半径
    public int topRightRadius; // 右上角圆角半径
    public int bottomLeftRadius; // 左下角圆角半径
    public int bottomRightRadius; // 右下角圆角半径

    /**
     * Shape code read by createBackground: 0 rectangle, 1 oval, 2 line, 3 ring; any other value
     * leaves the drawable's default shape.
     */
    public int shape;

    /**
     * Defaults to transparent when the attribute is absent, as strokeColor does.
     */
    public int solidColor;// 背景填充色

    //默认状态--------------------------

    //非默认状态--------------------------

    public int cornerRadius2; // 圆角半径
    public int strokeWidth2; // 边框宽度
    public int strokeColor2; // 边框颜色
    public int topLeftRadius2; // 左上角圆角半径
    public int topRightRadius2; // 右上角圆角半径
    public int bottomLeftRadius2; // 左下角圆角半径
    public int bottomRightRadius2; // 右下角圆角半径

    /**
     * Same shape codes as shape, used for the alternate background.
     */
    public int shape2;

    /**
     * Also defaults to transparent, so an unset alternate background draws no fill.
     */
    public int solidColor2; // 背景填充色

    //非默认状态--------------------------

    public MUITextView(Context context, AttributeSet attrs) {
        // textViewStyle is passed as the default style attribute so the view keeps the platform
        // TextView styling; the custom attributes below are read against the same default.
        super(context, attrs, android.R.attr.textViewStyle);
        this.context = context;

        // Attributes are read by raw position in the MUITextView styleable array, so each index
        // must match the position of the intended attribute there. For each setting the default
        // set uses one index and the alternate set the next, for example 48 and 49 for the pressed
        // flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MUITextView, android.R.attr.textViewStyle, 0);

        //默认状态--------------------------

        // 读取属性
        stateMap = new HashMap<>();
        // Each flag defaults to false when unset. The map holds one entry per listed platform
        // state, and onDraw uses the first entry it finds set.
        stateMap.put(android.R.attr.state_pressed,
                typedArray.getBoolean(48, false));
        stateMap.put(android.R.attr.state_enabled,
                typedArray.getBoolean(36, false));
        stateMap.put(android.R.attr.state_focused,
                typedArray.getBoolean(40, false));
        stateMap.put(android.R.attr.state_window_focused,
                typedArray.getBoolean(54, false));
        stateMap.put(android.R.attr.state_checkable,
                typedArray.getBoolean(28, false));
        stateMap.put(android.R.attr.state_checked,
                typedArray.getBoolean(30, false));
        stateMap.put(android.R.attr.state_selected,
                typedArray.getBoolean(50, false));
        stateMap.put(android.R.attr.state_activated,
                typedArray.getBoolean(24, false));
        stateMap.put(android.R.attr.state_active,
                typedArray.getBoolean(26, false));
        stateMap.put(android.R.attr.state_single,
                typedArray.getBoolean(52, false));
        stateMap.put(android.R.attr.state_first,
                typedArray.getBoolean(38, false));
        stateMap.put(android.R.attr.state_middle,
                typedArray.getBoolean(46, false));
        stateMap.put(android.R.attr.state_last,
                typedArray.getBoolean(44, false));
        stateMap.put(android.R.attr.state_accelerated,
                typedArray.getBoolean(22, false));
        stateMap.put(android.R.attr.state_hovered,
                typedArray.getBoolean(42, false));
        stateMap.put(android.R.attr.state_drag_can_accept,
                typedArray.getBoolean(32, false));
        stateMap.put(android.R.attr.state_drag_hovered,
                typedArray.getBoolean(34, false));

        // 读取圆角、边框与颜色属性
        cornerRadius = dimensionToDp(context, typedArray, 6);
        strokeWidth = dimensionToDp(context, typedArray, 16);
        strokeColor = typedArray.getColor(14,
                ContextCompat.getColor(context, android.R.color.transparent));
        topLeftRadius = dimensionToDp(context, typedArray, 18);
        topRightRadius = dimensionToDp(context, typedArray, 20);
        bottomLeftRadius = dimensionToDp(context, typedArray, 0);
        bottomRightRadius = dimensionToDp(context, typedArray, 2);
        // A non-zero left radius overrides both left corners read above: topLeft 4 with leftRadius
        // 10 ends with topLeft and bottomLeft both at 10. Because zero means unset, an explicit 0
        // cannot clear the individual corners.
        int leftRadius = dimensionToDp(context, typedArray, 4);
        if (leftRadius != 0){
            topLeftRadius = leftRadius;
            bottomLeftRadius = leftRadius;
        }
        // Same override rule for the two right corners.
        int rightRadius = dimensionToDp(context, typedArray, 8);
        if (rightRadius != 0){
            topRightRadius = rightRadius;
            bottomRightRadius = rightRadius;
        }

        // Defaults to 0, the rectangle case in createBackground.
        shape = typedArray.getDimensionPixelSize(10, 0);

        solidColor = typedArray.getColor(12,
                ContextCompat.getColor(context, android.R.color.transparent));

        //默认状态--------------------------

        //非默认状态--------------------------

        // 读取属性
        altStateMap = new HashMap<>();
        // Same states as stateMap, read from the neighbouring index. onDraw unboxes
        // altStateMap.get(key) for each key of stateMap, so this map must hold a value for every
        // one of those keys.
        altStateMap.put(android.R.attr.state_pressed,
                typedArray.getBoolean(49, false));
        altStateMap.put(android.R.attr.state_enabled,
                typedArray.getBoolean(37, false));
        altStateMap.put(android.R.attr.state_focused,
                typedArray.getBoolean(41, false));
        altStateMap.put(android.R.attr.state_window_focused,
                typedArray.getBoolean(55, false));
        altStateMap.put(android.R.attr.state_checkable,
                typedArray.getBoolean(29, false));
        altStateMap.put(android.R.attr.state_checked,
                typedArray.getBoolean(31, false));
        altStateMap.put(android.R.attr.state_selected,
                typedArray.getBoolean(51, false));
        altStateMap.put(android.R.attr.state_activated,
                typedArray.getBoolean(25, false));
        altStateMap.put(android.R.attr.state_active,
                typedArray.getBoolean(27, false));
        altStateMap.put(android.R.attr.state_single,
                typedArray.getBoolean(53, false));
        altStateMap.put(android.R.attr.state_first,
                typedArray.getBoolean(39, false));
        altStateMap.put(android.R.attr.state_middle,
                typedArray.getBoolean(47, false));
        altStateMap.put(android.R.attr.state_last,
                typedArray.getBoolean(45, false));
        altStateMap.put(android.R.attr.state_accelerated,
                typedArray.getBoolean(23, false));
        altStateMap.put(android.R.attr.state_hovered,
                typedArray.getBoolean(43, false));
        altStateMap.put(android.R.attr.state_drag_can_accept,
                typedArray.getBoolean(33, false));
        altStateMap.put(android.R.attr.state_drag_hovered,
                typedArray.getBoolean(35, false));

        // 读取圆角、边框与颜色属性
        cornerRadius2 = dimensionToDp(context, typedArray, 7);
        strokeWidth2 = dimensionToDp(context, typedArray, 17);
        strokeColor2 = typedArray.getColor(15,
                ContextCompat.getColor(context, android.R.color.transparent));
        topLeftRadius2 = dimensionToDp(context, typedArray, 19);
        topRightRadius2 = dimensionToDp(context, typedArray, 21);
        bottomLeftRadius2 = dimensionToDp(context, typedArray, 1);
        bottomRightRadius2 = dimensionToDp(context, typedArray, 3);
        int leftRadius2 = dimensionToDp(context, typedArray, 5);
        if (leftRadius2 != 0){
            topLeftRadius2 = leftRadius2;
            bottomLeftRadius2 = leftRadius2;
        }
        int rightRadius2 = dimensionToDp(context, typedArray, 9);
        if (rightRadius2 != 0){
            topRightRadius2 = rightRadius2;
            bottomRightRadius2 = rightRadius2;
        }

        // Defaults to 0, so the alternate background is also a rectangle unless set.
        shape2 = typedArray.getDimensionPixelSize(11, 0);

        solidColor2 = typedArray.getColor(13,
                ContextCompat.getColor(context, android.R.color.transparent));

        //非默认状态--------------------------

        typedArray.recycle();
    }
    /**
     * 将dp转换为像素值
     *
     * @param context 上下文对象
     * @param dp      要转换的dp值
     * @return 转换后的像素值
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel: 8 dp at
        // density 2.75 gives 22.0 + 0.5, truncated to 22, and 3 dp gives 8.25 + 0.5, truncated to
        // 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Inverse of dpToPx: getDimension already returns pixels, so dividing by density and rounding
     * gives dp. At density 3, 24 px gives 8 and a missing attribute gives 0. The round trip can
     * shift a value: 25 px becomes 8 dp, which dpToPx turns back into 24 px.
     */
    private static int dimensionToDp(Context context, TypedArray typedArray, int index) {
        return Math.round(typedArray.getDimension(index, 0)
                / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Takes bottom-right before bottom-left, the clockwise order the radii array uses, so callers
     * must pass the corners in that order. Every size argument is in dp and is converted here.
     */
    public final GradientDrawable createBackground(int shape,int radius, int bgColor, int strokeColor, int strokeWidth,
                                              int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        GradientDrawable drawable = new GradientDrawable();

        // 设置背景填充色
        drawable.setColor(bgColor);

        // 设置边框宽度和颜色
        drawable.setStroke(dpToPx(context,strokeWidth), strokeColor);

        // Codes outside 0 to 3 match no case and keep the drawable's default shape.
        switch (shape){
            case 0:
                drawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case 1:
                drawable.setShape(GradientDrawable.OVAL);
                break;
            case 2:
                drawable.setShape(GradientDrawable.LINE);
                break;
            case 3:
                drawable.setShape(GradientDrawable.RING);
                break;
        }

        // 设置不同角不同圆角半径
        float[] radii = new float[8];
        // setCornerRadii takes an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left. Each corner writes the same value twice, which gives circular
        // corners.
        radii[0] = radii[1] = dpToPx(context,topLeftRadius);     // 左上角
        radii[2] = radii[3] = dpToPx(context,topRightRadius);    // 右上角
        radii[4] = radii[5] = dpToPx(context,bottomRightRadius); // 右下角
        radii[6] = radii[7] = dpToPx(context,bottomLeftRadius);  // 左下角
        drawable.setCornerRadii(radii);

        // 设置线性渐变类型
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // 设置了统一圆角半径时覆盖各角半径
        if (radius != 0){
            drawable.setCornerRadius(dpToPx(context,radius));
        }

        return drawable;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //默认状态
        GradientDrawable drawable = createBackground( shape,cornerRadius, solidColor, strokeColor, strokeWidth,
                topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);

        //非默认状态
        GradientDrawable drawable2 = createBackground( shape2,cornerRadius2, solidColor2, strokeColor2, strokeWidth2,
                topLeftRadius2, topRightRadius2, bottomRightRadius2, bottomLeftRadius2);


        // Both specs start as "not pressed", and they stay that way when no flag in either map is
        // set.
        int state1 = -android.R.attr.state_pressed;
        int state2 = -android.R.attr.state_pressed;
        // Takes the first state, in the map's iteration order, whose flag is set in either map.
        // For example, pressed false in stateMap and true in altStateMap gives state1 = -pressed
        // and state2 = pressed, so the default background shows while released and the alternate
        // one while pressed. If only stateMap sets the flag, state2 becomes the negated state, and
        // the alternate background shows while that state is off.
        for (Integer integer : stateMap.keySet()) {
            if (stateMap.get(integer)){
                state1 = integer;
                state2 = altStateMap.get(integer) ? integer : -integer;
                break;
            }else {
                if (altStateMap.get(integer)){
                    state1 = -integer;
                    state2 = integer;
                    break;
                }
            }
        }



        //选择器
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A negative attribute in a state spec means the state must be off. StateListDrawable uses
        // the first entry that matches, so when both specs are equal the default background wins.
        stateListDrawable.addState(new int[]{state1}, drawable);
        stateListDrawable.addState(new int[]{state2}, drawable2);
        setBackground(stateListDrawable);


    }


    /**
     * Values given here are in dp, like those the constructor stores. A non-zero value also
     * overrides the four per-corner radii in createBackground.
     */
    public void setWithRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setWithStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setWithStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setWithTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
    }

    public void setWithTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
    }

    public void setWithBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public void setWithBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
    }

    /**
     * Takes a value but changes no field, so setting left or right radii at run time goes through
     * the per-corner setters.
     */
    public void setWithLeftRadius(int bottomRightRadius) {
    }

    public void setWithRightRadius(int bottomRightRadius) {
    }

    public void setWithShape(int shape) {
        this.shape = shape;
    }

    /**
     * The setters ending in 2 feed the alternate background, using the same units and rules.
     */
    public void setWithRadius2(int cornerRadius) {
        this.cornerRadius2 = cornerRadius;
    }

    public void setWithStrokeWidth2(int strokeWidth) {
        this.strokeWidth2 = strokeWidth;
    }

    public void setWithStrokeColor2(int strokeColor) {
        this.strokeColor2 = strokeColor;
    }

    public void setWithTopLeftRadius2(int topLeftRadius) {
        this.topLeftRadius2 = topLeftRadius;
    }

    public void setWithTopRightRadius2(int topRightRadius) {
        this.topRightRadius2 = topRightRadius;
    }

    public void setWithBottomLeftRadius2(int bottomLeftRadius) {
        this.bottomLeftRadius2 = bottomLeftRadius;
    }

    public void setWithBottomRightRadius2(int bottomRightRadius) {
        this.bottomRightRadius2 = bottomRightRadius;
    }

    public void setWithLeftRadius2(int bottomRightRadius) {
    }

    public void setWithRightRadius2(int bottomRightRadius) {
    }

    public void setWithShape2(int shape) {
        this.shape2 = shape;
    }

    public void setWithSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }

    public void setWithSolidColor2(int solidColor2) {
        this.solidColor2 = solidColor2;
    }

    /**
     * Replaces the default flags as a whole. onDraw unboxes each get result, so the map must be
     * non-null and hold a non-null value for every state it lists.
     */
    public void setMap1(Map<Integer, Boolean> map1) {
        this.stateMap = map1;
    }

    /**
     * Must hold a value for every key in stateMap, because onDraw reads altStateMap.get(key) and
     * unboxes it for each of those keys.
     */
    public void setMap2(Map<Integer, Boolean> map2) {
        this.altStateMap = map2;
    }
}
