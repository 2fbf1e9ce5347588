/*
 * Keeps a cache position and a current position, read and written through getters and setters. The
 * OpenCV colors, size bounds, smoothness values and magic-wand coordinates keep their initial
 * values, since no method here changes them.
 */
package com.milaren.asp.bean;

public final class BrushConfig {
    public static final int $stable = 8;
    private int cache_position;
    private int current_position;
    private org.opencv.core.Scalar color_ffffff = new org.opencv.core.Scalar(255.0d, 255.0d, 255.0d);
    private org.opencv.core.Scalar color_000000 = new org.opencv.core.Scalar(0.0d, 0.0d, 0.0d);
    /**
     * Sizes span 0 to 100, with default and current both starting at 20; nothing here clamps
     * current_size to that range.
     */
    private int min_size = 0;
    private int max_size = 100;
    private int default_size = 20;
    private int current_size = 20;
    private int default_size_smoothness = 1;
    private int current_size_smoothness = 1;
    private int magicWandX = 0;
    private int magicWandY = 0;

    public final int getCachePosition() {
        return this.cache_position;
    }

    public final int getCurrentPosition() {
        return this.current_position;
    }

    public final void setCachePosition(int cache_position) {
        this.cache_position = cache_position;
    }

    public final void setCurrentPosition(int current_position) {
        this.current_position = current_position;
    }
}
