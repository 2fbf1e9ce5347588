/*
 * Stores one shadow style as thirteen mutable values: eleven ints and two colour strings. The
 * no-argument constructor chains to fixed defaults whose colours come from one colour resource
 * formatted by ColorUtil.formatHexColor. The full constructor takes every value and rejects null
 * colours. copy() builds a separate instance with the same values, so a caller can edit the copy
 * through the setters without changing the original. equals and hashCode cover all thirteen values
 * in the full constructor's parameter order.
 */
package com.milaren.asp.bean;

import app.featureusage.ColorUtil;
import com.milaren.asp.R;
import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowBean {
    public static final int $stable = 8;
    private int angle;
    private int blur;
    /**
     * Set only by a constructor and has no setter, so it keeps its construction value, and copy
     * carries it over unchanged.
     */
    private String defShadowColor;
    private int distance;
    private int inclina;
    private int lateralWidth;
    private int offsetX;
    private int offsetY;
    private int opacity;
    /**
     * Never null: both the constructor and setShadowColor reject null.
     */
    private String shadowColor;
    private int shadowLength;
    private int shadowType;
    private int size;

    public ShadowBean() {
        // Chains through ShadowBean(int) to the default values.
        this(0);
    }

    /** A copy of these settings. */
    public ShadowBean copy() {
        return copy(this);
    }

    /**
     * Reads every field of the argument and passes them to the full constructor in its parameter
     * order. The ints are copied and the colour strings are shared; String is immutable, so
     * sharing them does not link the two objects.
     */
    public static ShadowBean copy(ShadowBean shadowBean) {
        int shadowType = shadowBean.shadowType;
        int size = shadowBean.size;
        int opacity = shadowBean.opacity;
        int blur = shadowBean.blur;
        String shadowColor = shadowBean.shadowColor;
        String defShadowColor = shadowBean.defShadowColor;
        int shadowLength = shadowBean.shadowLength;
        int lateralWidth = shadowBean.lateralWidth;
        int offsetX = shadowBean.offsetX;
        int offsetY = shadowBean.offsetY;
        int inclina = shadowBean.inclina;
        int angle = shadowBean.angle;
        int distance = shadowBean.distance;
        shadowBean.getClass();
        // These checks repeat the constructor's non-null rule for both colours before the new
        // instance is built.
        Intrinsics.checkNotNullParameter(shadowColor, "shadowColor");
        Intrinsics.checkNotNullParameter(defShadowColor, "defShadowColor");
        return new ShadowBean(shadowType, size, opacity, blur, shadowColor, defShadowColor, shadowLength, lateralWidth, offsetX, offsetY, inclina, angle, distance);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowBean)) {
            return false;
        }
        ShadowBean shadowBean = (ShadowBean) obj;
        // Compares fields in constructor order, using Intrinsics.areEqual for the two colours and
        // plain int comparison for the rest.
        if (this.shadowType != shadowBean.shadowType) {
            return false;
        }
        if (this.size != shadowBean.size) {
            return false;
        }
        if (this.opacity != shadowBean.opacity) {
            return false;
        }
        if (this.blur != shadowBean.blur) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shadowColor, shadowBean.shadowColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defShadowColor, shadowBean.defShadowColor)) {
            return false;
        }
        if (this.shadowLength != shadowBean.shadowLength) {
            return false;
        }
        if (this.lateralWidth != shadowBean.lateralWidth) {
            return false;
        }
        if (this.offsetX != shadowBean.offsetX) {
            return false;
        }
        if (this.offsetY != shadowBean.offsetY) {
            return false;
        }
        if (this.inclina != shadowBean.inclina) {
            return false;
        }
        if (this.angle != shadowBean.angle) {
            return false;
        }
        return this.distance == shadowBean.distance;
    }

    public final int getAngle() {
        return this.angle;
    }

    public final int getBlur() {
        return this.blur;
    }

    public final String getDefShadowColor() {
        return this.defShadowColor;
    }

    public final int getDistance() {
        return this.distance;
    }

    public final int getInclina() {
        return this.inclina;
    }

    public final int getLateralWidth() {
        return this.lateralWidth;
    }

    public final int getOffsetX() {
        return this.offsetX;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }

    public final int getOpacity() {
        return this.opacity;
    }

    public final String getShadowColor() {
        return this.shadowColor;
    }

    public final int getShadowLength() {
        return this.shadowLength;
    }

    public final int getShadowType() {
        return this.shadowType;
    }

    public final int getSize() {
        return this.size;
    }

    public final int hashCode() {
        // Nests HashCombiner calls innermost first. shadowType times 31 seeds the value, then
        // size, opacity, blur, shadowColor, defShadowColor, shadowLength, lateralWidth, offsetX,
        // offsetY, inclina and angle are folded in with multiplier 31, and distance's hash is
        // added last. Integer.hashCode returns the value itself, so with the default shadowType 2
        // the seed is 62.
        return Integer.hashCode(this.distance) + HashCombiner.combineInt(this.angle, HashCombiner.combineInt(this.inclina, HashCombiner.combineInt(this.offsetY, HashCombiner.combineInt(this.offsetX, HashCombiner.combineInt(this.lateralWidth, HashCombiner.combineInt(this.shadowLength, HashCombiner.combineString(this.defShadowColor, HashCombiner.combineString(this.shadowColor, HashCombiner.combineInt(this.blur, HashCombiner.combineInt(this.opacity, HashCombiner.combineInt(this.size, Integer.hashCode(this.shadowType) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final void setAngle(int angle) {
        this.angle = angle;
    }

    public final void setBlur(int blur) {
        this.blur = blur;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    public final void setInclina(int inclina) {
        this.inclina = inclina;
    }

    public final void setLateralWidth(int lateralWidth) {
        this.lateralWidth = lateralWidth;
    }

    public final void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public final void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public final void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public final void setShadowColor(String shadowColor) {
        // Rejects null so shadowColor stays non-null, matching the constructor.
        Intrinsics.checkNotNullParameter(shadowColor, "<set-?>");
        this.shadowColor = shadowColor;
    }

    public final void setShadowLength(int shadowLength) {
        this.shadowLength = shadowLength;
    }

    public final void setShadowType(int shadowType) {
        this.shadowType = shadowType;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final String toString() {
        // Prints fields in constructor order, beginning ShadowBean(shadowType=2, size=20 for a
        // default instance.
        StringBuilder sb = new StringBuilder("ShadowBean(shadowType=");
        sb.append(this.shadowType);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", blur=");
        sb.append(this.blur);
        sb.append(", shadowColor=");
        sb.append(this.shadowColor);
        sb.append(", defShadowColor=");
        sb.append(this.defShadowColor);
        sb.append(", shadowLength=");
        sb.append(this.shadowLength);
        sb.append(", lateralWidth=");
        sb.append(this.lateralWidth);
        sb.append(", offsetX=");
        sb.append(this.offsetX);
        sb.append(", offsetY=");
        sb.append(this.offsetY);
        sb.append(", inclina=");
        sb.append(this.inclina);
        sb.append(", angle=");
        sb.append(this.angle);
        sb.append(", distance=");
        return sb.append(this.distance).append(')').toString();
    }

    public ShadowBean(int defaults) {
        // Defaults by position: shadowType 2, size 20, opacity 78, blur 15, both colours from the
        // same resource, shadowLength, lateralWidth, offsetX and offsetY 0, inclina 25, angle 36,
        // distance 20.
        this(2, 20, 78, 15, ColorUtil.formatHexColor(R.color.num_color_selected_text), ColorUtil.formatHexColor(R.color.num_color_selected_text), 0, 0, 0, 0, 25, 36, 20);
    }

    /**
     * Parameter order differs from the field declaration order; copy, equals, hashCode and
     * toString all follow this order.
     */
    public ShadowBean(int shadowType, int size, int opacity, int blur, String shadowColor, String defShadowColor, int shadowLength, int lateralWidth, int offsetX, int offsetY, int inclina, int angle, int distance) {
        Intrinsics.checkNotNullParameter(shadowColor, "shadowColor");
        Intrinsics.checkNotNullParameter(defShadowColor, "defShadowColor");
        this.shadowType = shadowType;
        this.size = size;
        this.opacity = opacity;
        this.blur = blur;
        this.shadowColor = shadowColor;
        this.defShadowColor = defShadowColor;
        this.shadowLength = shadowLength;
        this.lateralWidth = lateralWidth;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.inclina = inclina;
        this.angle = angle;
        this.distance = distance;
    }
}
