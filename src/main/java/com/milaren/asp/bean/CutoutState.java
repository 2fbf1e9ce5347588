/*
 * Holds the settings of a cutout brush. Paint size and offset each have minimum, maximum, default,
 * cached and current values, alongside a set of fixed colour scalars, the currently chosen colour,
 * two paint lists and two positions. The constructor fills everything with fixed values; later
 * changes come only through the setters for cached and current size and offset and for the current
 * colour. None of the setters clamp, so keeping values inside the min and max reported by the
 * getters is up to the caller.
 */
package com.milaren.asp.bean;

import org.opencv.core.Scalar;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CutoutState {
    public static final int $stable = 8;
    private int min_paint_size;
    private int max_paint_size;
    private int default_paint_size;
    private int cache_paint_size;
    private int current_paint_size;
    private int min_offset;
    private int max_offset;
    private int default_offset;
    private int cache_offset;
    private int current_offset;
    private Scalar redColor;
    private Scalar blackColor;
    private Scalar whiteColor;
    private Scalar alphaColor;
    private Scalar lassoColor;
    private Scalar currentColor;
    private ArrayList<Object> cache_paint_list;
    private ArrayList<Object> current_paint_list;
    private int cache_position;
    private int current_position;

    // the argument is not used; all fields start with fixed defaults
    public CutoutState(int ignored) {
        // Each colour has four components. Red puts 255 in the third, matching OpenCV's
        // blue-green-red order, and the opaque colours set the fourth to 255. alphaColor is all
        // zeros, including that fourth component, while the lasso colour uses 30 there.
        Scalar red = new Scalar(0.0d, 0.0d, 255.0d, 255.0d);
        Scalar black = new Scalar(0.0d, 0.0d, 0.0d, 255.0d);
        Scalar white = new Scalar(255.0d, 255.0d, 255.0d, 255.0d);
        Scalar alpha = new Scalar(0.0d, 0.0d, 0.0d, 0.0d);
        Scalar lasso = new Scalar(84.0d, 84.0d, 241.0d, 30.0d);
        ArrayList<Object> cachePaintList = new ArrayList<>();
        ArrayList<Object> currentPaintList = new ArrayList<>();
        this.min_paint_size = 1;
        this.max_paint_size = 200;
        this.default_paint_size = 50;
        this.cache_paint_size = 50;
        this.current_paint_size = 50;
        this.min_offset = -100;
        this.max_offset = 100;
        // Paint size defaults to 50 inside 1..200. Offset also defaults to 50 inside -100..100, so
        // its default is not the midpoint of its range.
        this.default_offset = 50;
        this.cache_offset = 50;
        this.current_offset = 50;
        this.redColor = red;
        this.blackColor = black;
        this.whiteColor = white;
        this.alphaColor = alpha;
        this.lassoColor = lasso;
        // currentColor starts as the very same Scalar object as whiteColor, so writing into its
        // val array would change white as well. setCurrentColor swaps the reference instead.
        this.currentColor = white;
        this.cache_paint_list = cachePaintList;
        this.current_paint_list = currentPaintList;
        this.cache_position = 1;
        this.current_position = 1;
    }

    public final Scalar getAlphaColor() {
        return this.alphaColor;
    }

    public final Scalar getCurrentColor() {
        return this.currentColor;
    }

    public final int getCurrentOffset() {
        return this.current_offset;
    }

    public final int getCurrentPaintSize() {
        return this.current_paint_size;
    }

    public final int getDefaultOffset() {
        return this.default_offset;
    }

    public final int getDefaultPaintSize() {
        return this.default_paint_size;
    }

    public final Scalar getLassoColor() {
        return this.lassoColor;
    }

    public final int getMaxOffset() {
        return this.max_offset;
    }

    public final int getMaxPaintSize() {
        return this.max_paint_size;
    }

    public final int getMinOffset() {
        return this.min_offset;
    }

    public final int getMinPaintSize() {
        return this.min_paint_size;
    }

    public final void setCacheOffset(int cacheOffset) {
        this.cache_offset = cacheOffset;
    }

    public final int getCachePaintSize() {
        return this.cache_paint_size;
    }

    public final void setCachePaintSize(int cachePaintSize) {
        this.cache_paint_size = cachePaintSize;
    }

    /**
     * Rejects a null colour with an exception, so currentColor is never set to null through this
     * method.
     */
    public final void setCurrentColor(Scalar colorValue) {
        Intrinsics.checkNotNullParameter(colorValue, "<set-?>");
        this.currentColor = colorValue;
    }

    public final void setCurrentOffset(int currentOffset) {
        this.current_offset = currentOffset;
    }

    public final void setCurrentPaintSize(int currentPaintSize) {
        this.current_paint_size = currentPaintSize;
    }
}
