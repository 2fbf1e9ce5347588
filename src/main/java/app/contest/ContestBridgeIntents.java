/*
 * Tags and reads the Intent extras that mark a contest web-bridge request, and holds one shared
 * bitmap map. putBridgeExtras writes the flag and request id that isBridgeRequest and getRequestId
 * later read back, while getSourceTitle reads a separate title extra that is set elsewhere.
 */
package app.contest;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ContestBridgeIntents {
    /**
     * Thread-safe map from string key to bitmap, shared by the whole process; nothing here adds or
     * removes entries.
     */
    public static final ConcurrentHashMap<String, Bitmap> bitmapCache = new ConcurrentHashMap<>();

    public static void putBridgeExtras(Intent intent, String requestId) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        intent.putExtra("aiShiPaiContestWebBridge", true);
        intent.putExtra("aiShiPaiContestWebBridgeRequestId", requestId);
    }

    public static boolean isBridgeRequest(Intent intent) {
        return intent != null && intent.getBooleanExtra("aiShiPaiContestWebBridge", false);
    }

    public static String getSourceTitle(Intent intent, String defaultTitle) {
        String stringExtra;
        // A missing intent, a null extra and a blank extra all fall back to defaultTitle, so a
        // title of "  " yields defaultTitle.
        if (intent == null || (stringExtra = intent.getStringExtra("aiShiPaiContestSourceTitle")) == null || !(!StringsKt.isBlank(stringExtra))) {
            stringExtra = null;
        }
        return stringExtra != null ? stringExtra : defaultTitle;
    }

    public static String getRequestId(Intent intent) {
        String stringExtra = intent != null ? intent.getStringExtra("aiShiPaiContestWebBridgeRequestId") : null;
        // Gives an empty string rather than null when the intent or the extra is absent, so
        // callers can compare ids without a null check.
        return stringExtra == null ? "" : stringExtra;
    }
}
