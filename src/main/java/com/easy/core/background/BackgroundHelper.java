package com.easy.core.background;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Builds a view's background from its XML attributes (app:bl_solid_color, app:bl_corners_radius,
 * app:bl_stroke_color, app:bl_stroke_width): a rounded GradientDrawable with fill and stroke. A view
 * without any of these attributes keeps the background it has.
 */
public final class BackgroundHelper {
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private BackgroundHelper() {
    }

    public static void applyBackground(Context context, AttributeSet attrs, View view) {
        if (attrs == null) {
            return;
        }
        Integer solid = color(context, attrs, "bl_solid_color");
        Float radius = dimen(context, attrs, "bl_corners_radius");
        Integer strokeColor = color(context, attrs, "bl_stroke_color");
        Float strokeWidth = dimen(context, attrs, "bl_stroke_width");
        if (solid == null && radius == null && strokeColor == null && strokeWidth == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (solid != null) {
            drawable.setColor(solid);
        }
        if (radius != null) {
            drawable.setCornerRadius(radius);
        }
        if (strokeColor != null || strokeWidth != null) {
            drawable.setStroke(strokeWidth == null ? 1 : Math.round(strokeWidth),
                    strokeColor == null ? Color.TRANSPARENT : strokeColor);
        }
        view.setBackground(drawable);
    }

    private static Integer color(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return context.getResources().getColor(res, context.getTheme());
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return null;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Float dimen(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return context.getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return null;
        }
        int unit = TypedValue.COMPLEX_UNIT_PX;
        String number = value;
        if (value.endsWith("dip") || value.endsWith("dp")) {
            unit = TypedValue.COMPLEX_UNIT_DIP;
            number = value.substring(0, value.length() - (value.endsWith("dip") ? 3 : 2));
        } else if (value.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
            number = value.substring(0, value.length() - 2);
        } else if (value.endsWith("px")) {
            number = value.substring(0, value.length() - 2);
        }
        try {
            return TypedValue.applyDimension(unit, Float.parseFloat(number),
                    context.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
