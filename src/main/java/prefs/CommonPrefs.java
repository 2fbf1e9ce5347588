/*
 * Lazily creates one PrefStore named "sp_common", held in a static field and shared by every
 * caller of getCache, and reports the device manufacturer from Build, giving an empty string when
 * it is null.
 */
package prefs;

import android.os.Build;

import store.KeyValueStore;

/**
 * shared_prefs的管理类
 */
public final class CommonPrefs {

    public static final class Host
    {


    }

    public final Host host;
    public CommonPrefs(Host host) {
        this.host = host;
    }

    public static PrefStore cache;

    public static KeyValueStore getCache() {
        if (cache == null) {
            cache = new PrefStore("sp_common");
        }
        return cache;
    }

    /**
     * 设备制造商
     *
     * @return String
     */
    public final String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        return manufacturer;
    }

}
