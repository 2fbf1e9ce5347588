/*
 * Holds the settings behind the HTTPS decision and sets up the shared network objects they use.
 * Callers reach one instance through Holder.INSTANCE, which the JVM creates when Holder is first
 * initialised. init must run with a context before SdkConfig is relied on: it loads
 * fallbackEnabled through SPUtil and fills targetSdk from the app. It also creates the shared
 * NetworkContext and installs a DefaultRequestHandler when RequestConfig has none.
 */
package app.location6;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.text.StringUtils;

public final class HttpsSettings {
    public volatile SdkConfig config = new SdkConfig();

    public final void init(Context context) {
        // config is public and volatile, so init restores it if it was nulled, then reads it once
        // into a local.
        if (this.config == null) {
            this.config = new SdkConfig();
        }

        this.config.fallbackEnabled = SPUtil.getBoolean(context, "", true);
        SdkConfig config = this.config;
        // Filled only while still 0 or below, so a repeated init keeps the first value, and a null
        // context leaves it unset.
        if (context != null && config.targetSdk <= 0) {
            config.targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
        }

        if (NetworkContext.instance == null) {
            synchronized (NetworkContext.class) {
                if (NetworkContext.instance == null) {
                    NetworkContext.instance = new NetworkContext(context);
                }
            }
        }
        synchronized (NetworkContext.instance) {
            try {
                if (RequestConfig.handler == null) {
                    String version = SdkInfo.version;
                    DefaultRequestHandler handler = new DefaultRequestHandler();
                    // Rechecked inside the lock so a handler installed meanwhile is kept rather
                    // than replaced.
                    if (RequestConfig.handler == null) {
                        RequestConfig.handler = handler;
                    }
                }
            } catch (Throwable e) {
            }
        }
    }

    public HttpsSettings() {
        StringUtils.verify(TextUtils.isDigitsOnly("HttpsDecisionUtil") ? "SPUtil" : "HttpsDecisionUtil");
    }

    public static final class Holder {
        public static final HttpsSettings INSTANCE = new HttpsSettings();
    }

    public static final class SdkConfig {

        public int targetSdk = 0;

        public boolean fallbackEnabled = true;

        public final boolean isModernTls() {
            boolean sdkOk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
            boolean tlsOk;
            // With fallback off, only the device SDK level decides.
            if (!this.fallbackEnabled) {
                tlsOk = true;
            } else {
                // Example: targetSdk 0 counts as 28 and passes, while targetSdk 26 fails, so on an
                // API 30 device the result is false unless fallback is off.
                int defaultLevel = this.targetSdk <= 0 ? Build.VERSION_CODES.P : this.targetSdk;

                // 判断 targetSdk >= 28 (Android 9)
                tlsOk = defaultLevel >= Build.VERSION_CODES.P;
            }

            return sdkOk && tlsOk;
        }
    }
}
