package app.download;

/**
 * Percent-encodes the UTF-8 bytes of a string while keeping unreserved characters (a-z, A-Z, 0-9,
 * hyphen, dot, underscore, tilde, asterisk, single quote, parentheses and exclamation mark) and any
 * additional characters supplied via the {@code safe} parameter. Spaces are encoded as
 * {@code %20} rather than {@code +}.
 */
public final class UrlEncoder {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encode(String input, String safe) {
        StringBuilder sb = null;
        if (input == null) {
            return null;
        }
        int length = input.length();
        int i = 0;
        while (i < length) {
            int j = i;
            // Takes the longest run of characters that can be kept as they are.
            while (j < length && isUnreserved(safe, input.charAt(j))) {
                j++;
            }
            if (j == length) {
                // No character needed encoding, so the input is returned unchanged without
                // copying.
                if (i == 0) {
                    return input;
                }
                return sb.append(input, i, length).toString();
            }
            if (sb == null) {
                sb = new StringBuilder();
            }
            if (j > i) {
                sb.append(input, i, j);
            }
            int j2 = j + 1;
            // Groups consecutive characters that need encoding so surrogate pairs are encoded
            // together. For example, "é" becomes %C3%A9.
            while (j2 < length && !isUnreserved(safe, input.charAt(j2))) {
                j2++;
            }
            try {
                byte[] utf8Bytes = input.substring(j, j2).getBytes("UTF-8");
                for (byte b : utf8Bytes) {
                    sb.append('%');
                    // Masking with 240 and 15 avoids sign extension. For example, byte 0xC3 (−61)
                    // gives 'C' and '3'.
                    sb.append(HEX_DIGITS[(b & 240) >> 4]);
                    sb.append(HEX_DIGITS[b & 15]);
                }
            } catch (Exception e) {
            }
            i = j2;
        }
        if (sb != null) {
            return sb.toString();
        }
        return input;
    }

    public static boolean isUnreserved(String str, char c) {
        if ((c >= 'A' && c <= 'Z') || ((c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
            return true;
        }
        if ("_-!.~'()*".indexOf(c) != -1) {
            return true;
        }
        // A null safe set adds nothing beyond the fixed unreserved characters.
        if (str == null || str.indexOf(c) == -1) {
            return false;
        }
        return true;
    }
}
