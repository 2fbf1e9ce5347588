/*
 * Builds the pieces AesDecryptor needs. decryptPayload() decrypts a Base64 string with a fixed
 * 16-byte key built from an in-code table. getAlgorithm() and getTransformation() rebuild the
 * cipher names from int arrays through decodeChars(). cachedKey holds the value AesDecryptor.key()
 * stores, and cachedSecret is a second cache slot.
 */
package app.featureusage;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CipherHelper {
    /**
     * volatile makes a value written by one thread visible to the others.
     */
    public static volatile String cachedKey = null;
    public static volatile String cachedSecret = null;
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    public static String decryptPayload(String str) {
        try {
            int[] iArr = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            byte[] bArr = new byte[16];
            for (int i = 0; i < 16; i++) {
                // Each table entry is XORed with 0x19 to give one key byte.
                bArr[i] = (byte) (iArr[i] ^ 0x19);
            }
            SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, getAlgorithm());
            Cipher cipher = Cipher.getInstance(getTransformation());
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(Base64.decode(str, 2)), UTF8_CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("h0", "decryptPayload -> " + e);
            // Returns an empty string on failure instead of null, and AesDecryptor.key() caches
            // whatever comes back.
            return "";
        }
    }

    public static String getAlgorithm() {
        return decodeChars(new int[]{70, 66, 84});
    }

    public static String getTransformation() {
        // Joins three decoded parts with slashes into the "algorithm/mode/padding" form that
        // Cipher.getInstance expects.
        return getAlgorithm() + "/" + decodeChars(new int[]{66, 68, 69}) + "/" + decodeChars(new int[]{87, 76, 68, 84, 50, 87, 102, 99, 99, 110, 105, 96});
    }

    public static String decodeChars(int[] iArr) {
        char[] cArr = new char[iArr.length];
        for (int i = 0; i < iArr.length; i++) {
            // Each int is XORed with 7 to give one character.
            cArr[i] = (char) (iArr[i] ^ 7);
        }
        return new String(cArr);
    }
}
