/*
 * Holds the settings of an image adjustment panel as plain ints. Each adjustment (seek, color
 * temperature, contrast, saturation, sharpen, light, blue, green, red, hight light, shadow) has
 * five fields: min, max, default, cache and current. Min, max and default are read-only. Cache and
 * current start equal to default and can be changed through setters, which store values without
 * checking them against min and max. The percent getters rescale the signed -10..10 adjustments
 * onto 0..100 for display.
 */
package com.milaren.asp.bean;

public final class ColorMatching {

    /**
     * The seek group runs from 0 to 100 with default 50. Its cache and current values start at
     * that default, a pattern every group follows.
     */
    private int min_seek = 0, max_seek = 100, default_seek = 50, cache_seek = 50, current_seek = 50;

    /**
     * Color temperature is signed around zero, from -10 to 10, so the percent getter can center it
     * at 50.
     */
    private int min_color_temperature = -10,
            max_color_temperature = 10,
            default_color_temperature = 0,
            cache_color_temperature = 0,
            current_color_temperature = 0;
    /**
     * Contrast, saturation and light share the same signed -10..10 range as color temperature,
     * which is what lets one *5+50 formula serve all four.
     */
    private int min_color_contrast = -10, max_color_contrast = 10, default_contrast = 0, cache_contrast = 0, current_contrast = 0;

    private int min_color_saturation = -10, max_color_saturation = 10, default_saturation = 0, cache_saturation = 0, current_saturation = 0;

    /**
     * Sharpen is unsigned, from 0 to 100, and starts at 25 rather than zero.
     */
    private int min_sharpen = 0, max_sharpen = 100, default_sharpen = 25, cache_sharpen = 25, current_sharpen = 25;

    private int min_light = -10, max_light = 10, default_light = 0, cache_light = 0, current_light = 0;

    /**
     * The blue, green and red channels each run from 0 to 100 and start at 0.
     */
    private int min_blue = 0, max_blue = 100, default_blue = 0, cache_blue = 0, current_blue = 0;
    private int min_green = 0, max_green = 100, default_green = 0, cache_green = 0, current_green = 0;
    private int min_red = 0, max_red = 100, default_red = 0, cache_red = 0, current_red = 0;

    /**
     * Hight light and shadow are unsigned 0..100 adjustments that start at 0.
     */
    private int min_hight_light = 0, max_hight_light = 100, default_hight_light = 0, cache_hight_light = 0, current_hight_light = 0;
    private int min_shadow = 0, max_shadow = 100, default_shadow = 0, cache_shadow = 0, current_shadow = 0;

    /**
     * Delegates to the int constructor, so both constructors leave every field at its declared
     * initializer.
     */
    public ColorMatching() {
        this(0);
    }

    // The argument is ignored; all fields keep their initial values.
    public ColorMatching(int ignored) {
    }

    @Override
    public String toString() {
        // Writes all 55 fields in declaration order as name=value pairs, using the field names as
        // they stand, inside "ColorMatching(...)". A field added to the class must be added here
        // by hand to appear in the output.
        return new StringBuilder("ColorMatching(min_seek=").append(min_seek).append(", max_seek=")
                .append(max_seek).append(", default_seek=").append(default_seek).append(", cache_seek=")
                .append(cache_seek).append(", current_seek=").append(current_seek).append(", min_color_temperature=")
                .append(min_color_temperature).append(", max_color_temperature=").append(max_color_temperature)
                .append(", default_color_temperature=").append(default_color_temperature)
                .append(", cache_color_temperature=").append(cache_color_temperature)
                .append(", current_color_temperature=").append(current_color_temperature)
                .append(", min_color_contrast=").append(min_color_contrast).append(", max_color_contrast=")
                .append(max_color_contrast).append(", default_contrast=").append(default_contrast)
                .append(", cache_contrast=").append(cache_contrast).append(", current_contrast=")
                .append(current_contrast).append(", min_color_saturation=").append(min_color_saturation)
                .append(", max_color_saturation=").append(max_color_saturation).append(", default_saturation=")
                .append(default_saturation).append(", cache_saturation=").append(cache_saturation)
                .append(", current_saturation=").append(current_saturation).append(", min_sharpen=").append(min_sharpen)
                .append(", max_sharpen=").append(max_sharpen).append(", default_sharpen=").append(default_sharpen)
                .append(", cache_sharpen=").append(cache_sharpen).append(", current_sharpen=").append(current_sharpen)
                .append(", min_light=").append(min_light).append(", max_light=").append(max_light)
                .append(", default_light=").append(default_light).append(", cache_light=").append(cache_light)
                .append(", current_light=").append(current_light).append(", min_blue=").append(min_blue)
                .append(", max_blue=").append(max_blue).append(", default_blue=").append(default_blue)
                .append(", cache_blue=").append(cache_blue).append(", current_blue=").append(current_blue)
                .append(", min_green=").append(min_green).append(", max_green=").append(max_green)
                .append(", default_green=").append(default_green).append(", cache_green=").append(cache_green)
                .append(", current_green=").append(current_green).append(", min_red=").append(min_red)
                .append(", max_red=").append(max_red).append(", default_red=").append(default_red)
                .append(", cache_red=").append(cache_red).append(", current_red=").append(current_red)
                .append(", min_hight_light=").append(min_hight_light).append(", max_hight_light=")
                .append(max_hight_light).append(", default_hight_light=").append(default_hight_light)
                .append(", cache_hight_light=").append(cache_hight_light).append(", current_hight_light=")
                .append(current_hight_light).append(", min_shadow=").append(min_shadow).append(", max_shadow=")
                .append(max_shadow).append(", default_shadow=").append(default_shadow).append(", cache_shadow=")
                .append(cache_shadow).append(", current_shadow=").append(current_shadow).append(')').toString();
    }

    /**
     * Maps contrast linearly from -10..10 onto 0..100 in steps of 5: -10 gives 0, 0 gives 50, 10
     * gives 100. Nothing clamps the result, so a stored 12 would give 110.
     */
    public int getCurrentContrastPercent() {
        return current_contrast * 5 + 50;
    }

    /**
     * Same *5+50 mapping as contrast; for example, light -4 gives 30.
     */
    public int getCurrentLightPercent() {
        return current_light * 5 + 50;
    }

    /**
     * Same mapping as contrast; for example, saturation 6 gives 80.
     */
    public int getCurrentSaturationPercent() {
        return current_saturation * 5 + 50;
    }

    /**
     * Same mapping as contrast; for example, color temperature -10 gives 0.
     */
    public int getCurrentColorTemperaturePercent() {
        return current_color_temperature * 5 + 50;
    }

    /**
     * Cache setters store the value as given. Keeping it between the matching min and max is up to
     * the caller.
     */
    public void setCacheBlue(int cache_blue) {
        this.cache_blue = cache_blue;
    }

    public void setCacheColorTemperature(int cache_color_temperature) {
        this.cache_color_temperature = cache_color_temperature;
    }

    public void setCacheContrast(int cache_contrast) {
        this.cache_contrast = cache_contrast;
    }

    public void setCacheGreen(int cache_green) {
        this.cache_green = cache_green;
    }

    public void setCacheLight(int cache_light) {
        this.cache_light = cache_light;
    }

    public int getCacheBlue() {
        return cache_blue;
    }

    public void setCacheRed(int cache_red) {
        this.cache_red = cache_red;
    }

    public int getCacheGreen() {
        return cache_green;
    }

    public void setCacheSaturation(int cache_saturation) {
        this.cache_saturation = cache_saturation;
    }

    public int getCacheRed() {
        return cache_red;
    }

    public void setCacheSharpen(int cache_sharpen) {
        this.cache_sharpen = cache_sharpen;
    }

    public int getCurrentBlue() {
        return current_blue;
    }

    /**
     * Current setters, like the cache setters, accept any int with no range check.
     */
    public void setCurrentBlue(int current_blue) {
        this.current_blue = current_blue;
    }

    public int getCurrentColorTemperature() {
        return current_color_temperature;
    }

    /**
     * Changes what getCurrentColorTemperaturePercent returns, since that getter reads this field.
     */
    public void setCurrentColorTemperature(int current_color_temperature) {
        this.current_color_temperature = current_color_temperature;
    }

    public int getCurrentContrast() {
        return current_contrast;
    }

    /**
     * Changes what getCurrentContrastPercent returns.
     */
    public void setCurrentContrast(int current_contrast) {
        this.current_contrast = current_contrast;
    }

    public int getCurrentGreen() {
        return current_green;
    }

    public void setCurrentGreen(int current_green) {
        this.current_green = current_green;
    }

    public int getCurrentHightLight() {
        return current_hight_light;
    }

    public void setCurrentHightLight(int current_hight_light) {
        this.current_hight_light = current_hight_light;
    }

    public int getCurrentLight() {
        return current_light;
    }

    /**
     * Changes what getCurrentLightPercent returns.
     */
    public void setCurrentLight(int current_light) {
        this.current_light = current_light;
    }

    public int getCurrentRed() {
        return current_red;
    }

    public void setCurrentRed(int current_red) {
        this.current_red = current_red;
    }

    public int getCurrentSaturation() {
        return current_saturation;
    }

    /**
     * Changes what getCurrentSaturationPercent returns.
     */
    public void setCurrentSaturation(int current_saturation) {
        this.current_saturation = current_saturation;
    }

    public int getCurrentShadow() {
        return current_shadow;
    }

    public void setCurrentShadow(int current_shadow) {
        this.current_shadow = current_shadow;
    }

    public int getCurrentSharpen() {
        return current_sharpen;
    }

    public void setCurrentSharpen(int current_sharpen) {
        this.current_sharpen = current_sharpen;
    }

    /**
     * Defaults have no setters, so each one keeps its initializer value for the life of the
     * object. They can serve as reset targets for cache and current.
     */
    public int getDefaultBlue() {
        return default_blue;
    }

    public int getDefaultColorTemperature() {
        return default_color_temperature;
    }

    public int getDefaultContrast() {
        return default_contrast;
    }

    public int getDefaultGreen() {
        return default_green;
    }

    public int getDefaultHightLight() {
        return default_hight_light;
    }

    public int getDefaultLight() {
        return default_light;
    }

    public int getDefaultRed() {
        return default_red;
    }

    public int getDefaultSaturation() {
        return default_saturation;
    }

    public int getDefaultShadow() {
        return default_shadow;
    }

    public int getDefaultSharpen() {
        return default_sharpen;
    }

    /**
     * Max bounds are fixed at their initializers: 100 for the unsigned groups and 10 for the
     * signed ones.
     */
    public int getMaxBlue() {
        return max_blue;
    }

    public int getMaxColorContrast() {
        return max_color_contrast;
    }

    public int getMaxColorSaturation() {
        return max_color_saturation;
    }

    public int getMaxColorTemperature() {
        return max_color_temperature;
    }

    public int getMaxGreen() {
        return max_green;
    }

    public int getMaxHightLight() {
        return max_hight_light;
    }

    public int getMaxLight() {
        return max_light;
    }

    public int getMaxRed() {
        return max_red;
    }

    public int getMaxShadow() {
        return max_shadow;
    }

    public int getMaxSharpen() {
        return max_sharpen;
    }

    /**
     * Min bounds are likewise fixed: 0 for the unsigned groups and -10 for the signed ones.
     */
    public int getMinBlue() {
        return min_blue;
    }

    public int getMinColorContrast() {
        return min_color_contrast;
    }

    public int getMinColorSaturation() {
        return min_color_saturation;
    }

    public int getMinColorTemperature() {
        return min_color_temperature;
    }

    public int getMinGreen() {
        return min_green;
    }

    public int getMinHightLight() {
        return min_hight_light;
    }

    public int getMinLight() {
        return min_light;
    }

    public int getMinRed() {
        return min_red;
    }

    public int getMinShadow() {
        return min_shadow;
    }

    public int getMinSharpen() {
        return min_sharpen;
    }
}
