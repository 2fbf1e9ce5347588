package colors;

import android.graphics.Color;

import java.util.Locale;

/**
 * Colour int to hex text, in the form ColorUtil.formatHexColor uses for resources: "#RRGGBB" for an
 * opaque colour and "#AARRGGBB" otherwise.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static String getHexString(int color) {
        if (Color.alpha(color) == 255) {
            return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
        }
        return String.format(Locale.US, "#%08X", color);
    }
}
