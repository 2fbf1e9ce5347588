package app.download;

import app.crypto.Base64Encoder;

import app.sdkinfo.SdkInfo;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Data of an outgoing HTTP request of the download framework.
 */
public class HttpRequest {
    public byte[] body;
    public HashMap headers = new HashMap();
    public String url;
    /**
     * Download tasks set this to false before sending.
     */
    public boolean useCache = true;

    /**
     * Adds the encoded source type and app signature as the {@code aps_c_src} and {@code aps_c_key} headers.
     */
    public final void addSignatureHeaders() {
        headers.put("aps_c_src", 
                Base64Encoder.encode(("lc_" + (int) SdkInfo.sourceType).getBytes()));
        headers.put("aps_c_key", 
                Base64Encoder.encode(signature().getBytes()));
    }

    public static String signature() {
        // Format is appId*channel.
        return SdkInfo.getAppId() + "*" + SdkInfo.getChannel();
    }

    /**
     * Adds a single header key-value pair to the outgoing HTTP request.
     *
     * <p>Empty or {@code null} keys/values are silently ignored.</p>
     *
     * @param name  the header name
     * @param value the header value
     */
    public final void putHeader(String name, String value) {
        // This also means a header can't be set to an empty value; callers rely on that to leave
        // If-None-Match out.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            headers.put(name, value);
        }
    }
}
