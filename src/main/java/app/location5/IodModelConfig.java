/*
 * Counts requests per key and supplies a model file name, both only when SdkInfo.sourceType is 8.
 * Otherwise counting does nothing and the name is always "iod_model.zip".
 */
package app.location5;

import app.sdkinfo.SdkInfo;

import java.util.HashMap;

public final class IodModelConfig {
    public static final HashMap requestCounts = new HashMap();
    public static final HashMap modelNames = new HashMap();
    public static final int VERSION;

    static {
        VERSION = 1;
    }

    public static synchronized void countRequest(String key) {
        if (SdkInfo.sourceType != 8) {
            return;
        }

        // The first call for a key stores 1 and later calls add 1; the class lock keeps this read
        // and put together.
        if (requestCounts.get(key) == null) {
            requestCounts.put(key, 1);
        } else {
            requestCounts.put(key, (int)requestCounts.get(key) + 1);
        }

    }

    public static synchronized Object getIodModelName() {
        if (SdkInfo.sourceType != 8) {
            return "iod_model.zip";
        }

        Object name = modelNames.get("iod_model_name");
        return name != null ? name : "iod_model.zip";
    }
}
