/*
 * Decrypts a Base64 string to UTF-8 text. key() gets a secret string from
 * CipherHelper.decryptPayload once and keeps it in CipherHelper.cachedKey for later calls.
 * decrypt() uses that string's UTF-8 bytes as the key, with the algorithm and transformation names
 * CipherHelper rebuilds. Any failure is logged and gives null.
 */
package app.featureusage;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    /** The answer key, made by CipherHelper on first use and kept in CipherHelper.cachedKey. */
    public static String key() {
        String strDecryptPayload = CipherHelper.cachedKey;
        // The cache check takes no lock, so two threads calling at the same time may each run
        // decryptPayload and store the same result.
        if (strDecryptPayload == null) {
            strDecryptPayload = CipherHelper.decryptPayload("1Or9vTTxv972qrFy4n5D15NyrSYI3o9Z6Y4gwX5Z5MQ=");
            CipherHelper.cachedKey = strDecryptPayload;
        }
        return strDecryptPayload;
    }

    public static String decrypt(String str) {
        try {
            // Flag 2 is Base64.NO_WRAP, so the input must have no line breaks.
            byte[] bDecode = Base64.decode(str, 2);
            String strDecryptPayload = key();
            SecretKeySpec secretKeySpec = new SecretKeySpec(strDecryptPayload.getBytes(UTF8_CHARSET), CipherHelper.getAlgorithm());
            Cipher cipher = Cipher.getInstance(CipherHelper.getTransformation());
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec);
            return new String(cipher.doFinal(bDecode), UTF8_CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("a", "decrypt---->" + e);
            return null;
        }
    }
}
