package app.text.util;

import java.util.Locale;

/** Colour strings compared as the swatches name them: lower case, a short "abc" spelt "aabbcc". */
public final class StringNormalizer {
    private StringNormalizer() {
    }

    public static String normalize(String color) {
        String value = color == null ? "" : color.trim().toLowerCase(Locale.ROOT);
        if (value.length() == 3) {
            StringBuilder full = new StringBuilder();
            for (char c : value.toCharArray()) {
                full.append(c).append(c);
            }
            return full.toString();
        }
        return value;
    }
}
