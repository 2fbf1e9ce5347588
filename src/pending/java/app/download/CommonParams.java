package app.download;

import app.core.CoroutineLauncher;

import app.crypto.Base64Encoder;

import app.crypto.CipherProvider;

import app.sdkinfo.SdkInfo;

import location.security.NativeSecurity;

import app.task.LabelFormatter;

import java.net.URLEncoder;

/**
 * Builds the {@code &commonparmeter=} query parameter that carries the encoded OAID.
 * It is empty if the value cannot be encoded.
 */
public final class CommonParams {

    public static String buildCommonParams() {
        String encrypted = "";
        String oaid = SdkInfo.getOaid();
        try {
            CipherProvider nativeEncryptor = CoroutineLauncher.cipherProvider;
            // Encodes "oaid=" followed by the OAID as UTF-8.
            String oaidParam = "oaid=".concat(oaid);
            byte[] oaidBytes = oaidParam.getBytes("UTF-8");
            // Transform "oaid=<value>" with the native cipher (mode 1), then Base64- and
            // URL-encode the result for use in a query string.
            encrypted = URLEncoder.encode(
                    Base64Encoder.encode(((NativeSecurity) nativeEncryptor).transformBytes(oaidBytes, 1)),
                    "UTF-8");
            if (SdkInfo.sourceType == 8) {
                // marks load-test traffic
                encrypted += "&sourcefrom=loadrunner_test";
            }
        } catch (Exception e) {
            // Any failure, including a null cipher, leaves the parameter present but empty.
            encrypted = "";
        }
        return LabelFormatter.concat("&commonparmeter=", encrypted);
    }
}
