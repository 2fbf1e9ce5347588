package app.location5;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the text the location stack keeps at rest: the ids in its prefs (adiu, tid, oaid)
 * and the lines of its cache and fence files, one encoded value per line. encode gives single-line
 * Base64 (no wrap) of the UTF-8 bytes; decode reverses it and gives null for null input or text
 * that is not such an encoding, which callers skip.
 */
public final class TextTransformer {
    private TextTransformer() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
