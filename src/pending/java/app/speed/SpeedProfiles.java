/*
 * Holds per-server speed records in a ProfileCache keyed by a protocol-and-address string, shared
 * through the INSTANCE singleton. buildKey produces the key, and getProfile looks it up and hands
 * back a default record when none is stored.
 */
package app.speed;

import android.text.TextUtils;

import org.json.JSONObject;

import b4.CallbackFactory;
import pk.ProfileCache;
import pk.UrlHelper;

/**
 * 地址加速度配置
 *
 */
public final class SpeedProfiles
{
    public static final class SpeedProfile implements ProfileCache.ProfileEntry {
        /**
         * Starts at 600, and SpeedComparator treats a lower value as better.
         */
        public int speed;

        public SpeedProfile() {
            speed = 600;
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                // If put throws, the exception is dropped and an empty JSON object is returned.
                json.put("speed", speed);
            } catch (Exception ignored) {}

            return json;
        }
    }

    public final ProfileCache registry;

    public static final SpeedProfiles INSTANCE = new SpeedProfiles();

    public SpeedProfiles() {
        registry = new ProfileCache(SpeedProfile.class, 10, "v2");
    }

    /**
     * 构造key
     *
     * @param protocol 协议
     * @param host 主机
     * @param address 地址
     * @return key
     */
    public static String buildKey(String protocol, String host, String address) {
        // A null protocol becomes empty, so the key then starts with "-".
        if (protocol == null) {
            protocol = "";
        }

        // An address containing ':' goes through UrlHelper.addPort, one with '.' but no ':' goes
        // through addHost, and anything else, including empty, falls back to the host alone.
        if (TextUtils.isEmpty(address)) {
            return CallbackFactory.concat(new StringBuilder(), protocol, "-", host);
        } else if (address.contains(":")) {
            return CallbackFactory.concat(new StringBuilder(), protocol, "-", UrlHelper.addPort(address, host));
        } else if (address.contains(".")) {
            return CallbackFactory.concat(new StringBuilder(), protocol, "-", UrlHelper.addHost(address, host));
        } else {
            return CallbackFactory.concat(new StringBuilder(), protocol, "-", host);
        }
    }

    /**
     * 根据key获取。不存在创建
     * @param key 构造key
     * @return Item信息
     */
    public SpeedProfile getProfile(String key) {
        // An empty key gives null, and a null key would throw here.
        if (key.isEmpty()) {
            return null;
        }

        ProfileCache.ProfileEntry profile = registry.entries.get(key);
        if (profile instanceof SpeedProfile) {
            return (SpeedProfile) profile;
        }

        // The new default is not put into the registry, so changes made to it are not kept for
        // later lookups.
        return new SpeedProfile();
    }
}
