/*
 * Holds the mutable settings of one local adjustment: a radius, reality radius and scale that
 * start at 1.0, four integer strengths (light, contrast, saturability, structure) that start at 0,
 * two pairs of point coordinates, a selection type, and an optional OpenCV Mat kept as a cache.
 * Values change only through setters, with no range checks, so any float or int is accepted.
 */
package app.beautify;

import org.opencv.core.Mat;

public final class LocalAdjustBean {
    public static final int $stable = 8;
    /**
     * The three float sizes default to 1.0 rather than 0, so a bean used before any setter runs
     * has a unit radius and scale.
     */
    private float radius = 1.0F;
    private float realityRadius = 1.0F;
    private float scale = 1.0F;
    private int light;
    private int contrast;
    private int saturability;
    private int structure;
    private float clickX;
    private float clickY;
    private float realityX;
    private float realityY;
    private int _currSelectType;
    /**
     * Null until setCacheMat stores a Mat; the bean only keeps the reference and none of its
     * methods releases the native Mat, so releasing it is left to the caller.
     */
    private Mat cacheMat;

    @Override
    public final String toString() {
        // The text starts with LocalBean( rather than the class name, which matters when searching
        // logs for it.
        StringBuilder sb = new StringBuilder("LocalBean(");

        sb.append("radius=");
        sb.append(this.radius);
        sb.append(", realityRadius=");
        sb.append(this.realityRadius);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", light=");
        sb.append(this.light);
        sb.append(", contrast=");
        sb.append(this.contrast);
        sb.append(", saturability=");
        sb.append(this.saturability);
        sb.append(", structure=");
        sb.append(this.structure);
        sb.append(", clickX=");
        sb.append(this.clickX);
        sb.append(", clickY=");
        sb.append(this.clickY);
        sb.append(", realityX=");
        sb.append(this.realityX);
        sb.append(", realityY=");
        sb.append(this.realityY);
        sb.append(", _currSelectType=");
        sb.append(this._currSelectType);
        sb.append(", cacheMat=");

        // Prints true when no Mat is cached and false when one is, never the Mat data itself.
        sb.append(this.cacheMat == null);
        sb.append(')');

        return sb.toString();
    }

    public final Mat getCacheMat() {
        return this.cacheMat;
    }

    public final int getContrast() {
        return this.contrast;
    }

    public final int getLight() {
        return this.light;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final float getRealityRadius() {
        return this.realityRadius;
    }

    public final float getRealityX() {
        return this.realityX;
    }

    public final float getRealityY() {
        return this.realityY;
    }

    public final int getSaturability() {
        return this.saturability;
    }

    public final float getScale() {
        return this.scale;
    }

    public final int getStructure() {
        return this.structure;
    }

    public final int getCurrSelectType() {
        return this._currSelectType;
    }

    public final void setCacheMat(Mat mat) {
        this.cacheMat = mat;
    }

    public final void setClickX(float f) {
        this.clickX = f;
    }

    public final void setClickY(float f) {
        this.clickY = f;
    }

    public final void setContrast(int i) {
        this.contrast = i;
    }

    public final void setLight(int i) {
        this.light = i;
    }

    public final void setRadius(float f) {
        this.radius = f;
    }

    public final void setRealityRadius(float f) {
        this.realityRadius = f;
    }

    public final void setRealityX(float f) {
        this.realityX = f;
    }

    public final void setRealityY(float f) {
        this.realityY = f;
    }

    public final void setSaturability(int i) {
        this.saturability = i;
    }

    public final void setScale(float f) {
        this.scale = f;
    }

    public final void setStructure(int i) {
        this.structure = i;
    }

    public final void setCurrSelectType(int i) {
        _currSelectType = i;
    }
}
