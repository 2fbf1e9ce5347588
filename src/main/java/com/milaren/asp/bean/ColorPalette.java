/*
 * Holds five integer image-adjustment settings: brightness, contrast, definition, saturation and
 * sharpen. equals and hashCode both cover all five, so two palettes with the same numbers are
 * interchangeable as map keys. There are no setters, so an instance's hash cannot change through
 * this class.
 */
package com.milaren.asp.bean;

import hashing.HashCombiner;

public final class ColorPalette {
    public static final int $stable = 0;
    private int brightness;
    private int contrast;
    private int definition;
    private int saturation;
    private int sharpen;

    /**
     * Seeds with brightness times 31, since Integer.hashCode returns the value itself. It then
     * folds in contrast, definition and saturation through HashCombiner and adds sharpen directly.
     * For sharpen 3, the final step adds 3 to the combined result.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sharpen) + HashCombiner.combineInt(this.saturation, HashCombiner.combineInt(this.definition, HashCombiner.combineInt(this.contrast, Integer.hashCode(this.brightness) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResValPalette(brightness=");
        sb.append(this.brightness);
        sb.append(", contrast=");
        sb.append(this.contrast);
        sb.append(", definition=");
        sb.append(this.definition);
        sb.append(", saturation=");
        sb.append(this.saturation);
        sb.append(", sharpen=");
        return sb.append(this.sharpen).append(')').toString();
    }

    public final int getBrightness() {
        return this.brightness;
    }

    public final int getContrast() {
        return this.contrast;
    }

    public final int getSaturation() {
        return this.saturation;
    }

    public final int getSharpen() {
        return this.sharpen;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPalette)) {
            return false;
        }
        ColorPalette colorPalette = (ColorPalette) obj;
        if (this.brightness != colorPalette.brightness) {
            return false;
        }
        if (this.contrast != colorPalette.contrast) {
            return false;
        }
        if (this.definition != colorPalette.definition) {
            return false;
        }
        if (this.saturation != colorPalette.saturation) {
            return false;
        }
        return this.sharpen == colorPalette.sharpen;
    }
}
