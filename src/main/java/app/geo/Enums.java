/*
 * Static helpers that build two-entry request parameters, concatenate strings, and translate
 * between integer mode codes and names.
 */
package app.geo;

import com.milaren.asp.net.RequestParams;

public final class Enums {
    /**
     * Puts two key/value pairs: forDebug maps to tempPath, and device maps to saveToGallery.
     */
    public static RequestParams buildParams(String forDebug, String tempPath, String device, String saveToGallery) {
        RequestParams suanLocal = new RequestParams();
        suanLocal.put(forDebug, tempPath);
        suanLocal.put(device, saveToGallery);
        return suanLocal;
    }

    public static String concat2(String base, Object child) {
        return new StringBuilder(base).append(child).toString();
    }

    /**
     * Codes 1 to 3 map to mode names; anything else returns the text "null".
     */
    public static String modeName(int mode) {
        if (mode == 1) {
            return "Battery_Saving";
        }
        if (mode == 2) {
            return "Device_Sensors";
        }
        if (mode != 3) {
            return "null";
        }
        return "Hight_Accuracy";
    }

    /**
     * Matching is exact and case-sensitive, so "auto" is rejected; e.g. "BYTE" gives 3.
     */
    public static int modeFromName(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("AUTO")) {
            return 1;
        }
        if (str.equals("TEXT")) {
            return 2;
        }
        if (str.equals("BYTE")) {
            return 3;
        }
        if (str.equals("NUMERIC")) {
            return 4;
        }
        // Any name outside the four accepted ones ends here, with the name appended to the
        // message.
        throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(str));
    }
}
