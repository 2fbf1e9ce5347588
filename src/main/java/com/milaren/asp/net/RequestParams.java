/*
 * Collects string request parameters and signs them. Callers fill the map with put, and then
 * buildSignedParams adds the access token when asked, a timestamp and the fixed app fields. It
 * sorts all entries by key, joins each key with its value, appends a cached secret and stores the
 * MD5 of that string under "sign". The map it returns is this object's own map, not a copy.
 */
package com.milaren.asp.net;

import com.milaren.asp.App;

import app.core.Md5Hash;

import app.featureusage.BeautifyUtil;
import app.featureusage.CipherHelper;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Request parameter container that adds the common request fields and the MD5 sign.
 */
public final class RequestParams {

    public final HashMap<String, String> params = new HashMap<>();

    // =========================================================================
    //  Put helpers
    // =========================================================================

    public final void put(Object value, String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // A null value is skipped, so its key is left out; a repeated key replaces the earlier
        // value.
        if (value != null) {
            params.put(key, value.toString());
        }
    }

    // =========================================================================
    //  Sign & build
    // =========================================================================

    public final HashMap<String, String> buildSignedParams() {
        return buildSignedParams(this, true, "Android", 0);
    }

    public final HashMap<String, String> buildSignedParams(boolean isAccessToken, String osType) {
        return buildSignedParams(this, isAccessToken, osType, 0);
    }

    public static HashMap<String, String> buildSignedParams(RequestParams requestParams, boolean isAccessToken, String osType, int mask) {
        // Mask bit 1 forces the access token on and bit 2 forces osType to Android, overriding the
        // arguments, so mask 3 does both and mask 0 keeps the arguments as given.
        if ((mask & 1) != 0) {
            isAccessToken = true;
        }
        if ((mask & 2) != 0) {
            osType = "Android";
        }
        requestParams.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(osType, "osType");
        if (isAccessToken) {
            HashMap<String, String> params = requestParams.params;
            App.Companion.getClass();
            params.put("accessToken", App.accessToken);
        }

        // These fixed fields overwrite any caller value under the same key, and the fresh
        // timestamp changes the sign on every call.
        requestParams.params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        requestParams.params.put("channelId", "2");
        requestParams.params.put("appCode", "asp");
        requestParams.params.put("osType", osType);
        HashMap<String, String> params = requestParams.params;
        App.Companion.getClass();
        requestParams.params.put("appVersion", App.Companion.getVersionName());
        requestParams.params.put("appLocale", "zh_cn");

        // Parameters are signed in key order
        TreeMap sortedMap = null;
        if (params != null && !params.isEmpty()) {
            Comparator<String> comparator = new BeautifyUtil.StringComparator();
            sortedMap = new TreeMap<>(comparator);
            sortedMap.putAll(params);
        }

        StringBuilder sb = new StringBuilder();
        // Entries are joined with no separators, so {a=1, b=2}, taken in that order, gives "a1b2"
        // before the secret is appended.
        for (Map.Entry entry : (Set<Map.Entry>) sortedMap.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append(entry.getValue());
        }
        // The secret is decrypted on first use and cached in CipherHelper for every later sign.
        String str = CipherHelper.cachedSecret;
        if (str == null) {
            str = CipherHelper.decryptPayload("+i//he7Z3fWB5mYD767f8g==");
            CipherHelper.cachedSecret = str;
        }
        sb.append(str);
        String md5 = Md5Hash.hashString(sb.toString());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(md5, "hashString(...)");
        // The sign goes in only after the hash has been taken over the other entries.
        params.put("sign", md5);
        return requestParams.params;
    }

}
