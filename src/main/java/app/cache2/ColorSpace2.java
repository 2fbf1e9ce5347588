/*
 * The two color spaces a value can name: sRGB and Display P3.
 */
package app.cache2;

public enum ColorSpace2 {
    SRGB, DISPLAY_P3
}
