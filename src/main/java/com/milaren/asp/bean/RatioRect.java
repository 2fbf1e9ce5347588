/*
 * Holds four floats, left, top, width and height, set at construction and read through getters.
 */
package com.milaren.asp.bean;

public final class RatioRect {
    /**
     * The fields are package-private and not final, so code in this package can change them after
     * construction.
     */
    float ratioLeft;
    float ratioTop;
    float ratioW;
    float ratioH;

    public RatioRect(float ratioLeft, float ratioTop, float ratioW, float ratioH) {
        this.ratioLeft = ratioLeft;
        this.ratioTop = ratioTop;
        this.ratioW = ratioW;
        this.ratioH = ratioH;
    }

    public final float getRatioH() {
        return this.ratioH;
    }

    public final float getRatioLeft() {
        return this.ratioLeft;
    }

    public final float getRatioTop() {
        return this.ratioTop;
    }

    public final float getRatioW() {
        return this.ratioW;
    }
}
