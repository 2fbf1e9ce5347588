package com.umeng.commonsdk.debug;

/** Stand-in for Umeng's debug log helper (the vendor SDK is not served). */
public final class UMLogUtils {
    private UMLogUtils() {
    }

    /** No link decoration here: the text is returned as given. */
    public static String makeUrl(String text) {
        return text;
    }
}
