package app.crypto;

import android.util.Base64;

/**
 * The location stack's Base64 text of bytes (request headers, reports, track lists): standard
 * alphabet, padded, on one line.
 */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
