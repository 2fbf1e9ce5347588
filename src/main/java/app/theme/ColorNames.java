/*
 * Holds a fixed array of four color name strings.
 */
package app.theme;

public final class ColorNames {

    public static final String[] names = new String[]{"golden", "Kwhite", "Kred", "others"};
}
