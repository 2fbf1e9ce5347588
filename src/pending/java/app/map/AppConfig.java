/*
 * Holds app-wide settings in a Config and fills them from a Context when init runs. The
 * target-required flag comes from shared preferences and defaults to true, and targetSdk comes
 * from the application info unless it is already set. A single shared instance lives in
 * InstanceHolder.
 */
package app.map;

import android.content.Context;

public final class AppConfig {

    public volatile Config config = new Config();
    public final PreferenceSource preferences = new PreferenceSource();

    public final void init(Context context) {
        // config is public and volatile, so it is rebuilt here if another caller has set it to
        // null.
        if (this.config == null)
            this.config = new Config();
        Config config = this.config;
        PreferenceSource preferences = this.preferences;
        boolean targetRequired = true;
        if (context != null) {
            try {
                // Mode 0 is MODE_PRIVATE, and the key is read from the file named by
                // PreferenceSource.fileName.
                targetRequired = context.getSharedPreferences(preferences.fileName, 0).getBoolean("isTargetRequired", true);
            } catch (Throwable e) {
                // an unreadable preference keeps the default
            }
        }
        config.targetRequired = targetRequired;
        Config current = this.config;
        // Only a zero or negative targetSdk is replaced, so a value set earlier survives repeated
        // init calls.
        if (context != null && current.targetSdk <= 0) {
            current.targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
        }
    }

    public static final class Config {

        public int targetSdk;


        public boolean targetRequired;


        public boolean initialized;

        public Config() {
            this.targetSdk = 0;
            this.targetRequired = true;
            this.initialized = false;
        }
    }

    public static final class InstanceHolder {
        public static final AppConfig instance = new AppConfig();
    }
}
