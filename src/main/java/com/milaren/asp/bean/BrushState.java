/*
 * Keeps brush settings for an editing tool: a size range from 0 to 100 with 15 as default, cached
 * and current sizes, two colour scalars, and cached and current positions. Only the two positions
 * can be read or written from outside; the constructor fixes everything else.
 */
package com.milaren.asp.bean;

import org.opencv.core.Scalar;

public final class BrushState {
    public static final int $stable = 8;
    private int min_size;
    private int max_size;
    private int default_size;
    private int cache_size;
    private int current_size;
    private int cache_position;
    private int current_position;
    private Scalar color_ffffff = new Scalar(255.0d, 255.0d, 255.0d);
    private Scalar color_000000;

    public BrushState() {
        Scalar colorValue = new Scalar(255.0d, 255.0d, 255.0d);
        this.color_000000 = colorValue;
        this.min_size = 0;
        this.max_size = 100;
        this.default_size = 15;
        this.cache_size = 15;
        this.current_size = 15;
        // Both positions start at 0, unlike CutoutState, whose positions start at 1.
        this.cache_position = 0;
        this.current_position = 0;
    }

    public final int getCachePosition() {
        return this.cache_position;
    }

    public final int getCurrentPosition() {
        return this.current_position;
    }

    public final void setCachePosition(int cachePosition) {
        this.cache_position = cachePosition;
    }

    public final void setCurrentPosition(int currentPosition) {
        this.current_position = currentPosition;
    }
}
