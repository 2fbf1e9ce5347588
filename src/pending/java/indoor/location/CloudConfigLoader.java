/*
 * Applies the "nl" section of the remote configuration to static tuning fields, mostly on
 * CoroutineLauncher and StringUtils, each time load runs. Numeric settings are clamped into fixed
 * ranges, and absent keys keep the current value. The protocol version is filtered before it is
 * adopted. The assignments run in order inside one try block, so a failure part way leaves earlier
 * settings applied and later ones unchanged. LocationScheduler registers an instance with the
 * configuration accessor on its engine thread and unregisters it on destroy.
 */
package indoor.location;

import al.CoroutineLauncher;

import b2.StringUtils;

import logging.Logger2;

import org.json.JSONObject;

public final class CloudConfigLoader extends la.ConfigLoader {
    @Override
    public final void onReset() {}

    public CloudConfigLoader() {
        // The section key "nl" is handed to the base loader, and load reads the same key.
        super("nl");
    }

    @Override
    public final void load() {
        // With an empty object as the default, a missing section makes every opt call fall back,
        // so all fields except peakTimes keep their current values.
        JSONObject config = la.ServiceLocator.ConfigAccessor.instance.getConfig("nl", new JSONObject());
        if (config != null) {
            try {
                // Each integer is clamped as min(max(value, low), high), so a clql of 0 becomes 1
                // and 80 becomes 50.
                CoroutineLauncher.cacheQueueLimit = Math.min(Math.max(config.optInt("clql", CoroutineLauncher.cacheQueueLimit), 1), 50);
                CoroutineLauncher.cacheMergeDistance = Math.min(Math.max(config.optInt("clmgd", CoroutineLauncher.cacheMergeDistance), 1), 100);
                CoroutineLauncher.cacheMergeTime = Math.min(Math.max(config.optLong("clmgt", CoroutineLauncher.cacheMergeTime), 1L), 100L);
                CoroutineLauncher.cacheMergeCount = Math.min(Math.max(config.optInt("clmg", CoroutineLauncher.cacheMergeCount), 1), 50);
                // The maximum cache time is held between 3600 and 259200, so a value of 100
                // becomes 3600.
                CoroutineLauncher.cacheMaxTime = Math.min(Math.max(config.optLong("clmt", CoroutineLauncher.cacheMaxTime), 3600L), 259200L);
                CoroutineLauncher.cacheWifiMax = Math.min(Math.max(config.optInt("clwmx", CoroutineLauncher.cacheWifiMax), 1), 200);
                CoroutineLauncher.cacheCellMax = Math.min(Math.max(config.optInt("clcmx", CoroutineLauncher.cacheCellMax), 1), 50);
                // Only an upper cap applies here before the value is multiplied by 1000: an
                // olinter of 30 gives 30000, and 90 gives 60000.
                CoroutineLauncher.onlineInterval = Math.min(config.optLong("olinter", CoroutineLauncher.onlineInterval), 60L) * 1000L;
                CoroutineLauncher.newProtocol = config.optBoolean("nprotocol", CoroutineLauncher.newProtocol);
                CoroutineLauncher.ipv6Enabled = config.optBoolean("ipv6", CoroutineLauncher.ipv6Enabled);
                StringUtils.aos = config.optString("aos", StringUtils.aos);
                StringUtils.aps = config.optString("aps", StringUtils.aps);
                String version = config.optString("ver", CoroutineLauncher.protocolVersion);
                // The version is adopted only if it occurs within the text "5.6,5.7", so "5.7" is
                // taken while "6.0" leaves the old value.
                if ("5.6,5.7".contains(version)) {
                    CoroutineLauncher.protocolVersion = version;
                }
                CoroutineLauncher.sensorEnabled = config.optBoolean("sensor", CoroutineLauncher.sensorEnabled);
                // offdist arrives as a string, so a non-numeric value throws here and the catch
                // skips every setting after it, including the cache and peak times.
                CoroutineLauncher.offlineDistance = Float.parseFloat(config.optString("offdist", String.valueOf(CoroutineLauncher.offlineDistance)));
                JSONObject cacheConfig = config.optJSONObject("cache");
                if (cacheConfig != null) {
                    p7.CacheStore.applyConfig(cacheConfig);
                }
                // Unlike the other keys, an absent peaktime passes an empty string rather than the
                // current value.
                CoroutineLauncher.peakTimes = app.location5.PeakTimesHelper.updatePeakTimes("nl_peaktime_key", config.optString("peaktime", ""));
                CoroutineLauncher.newStrategy = config.optBoolean("newStrategy", CoroutineLauncher.newStrategy);
                CoroutineLauncher.llutEnabled = config.optBoolean("llut", CoroutineLauncher.llutEnabled);
                CoroutineLauncher.semanticsOffline = config.optBoolean("semanticsOffline", CoroutineLauncher.semanticsOffline);
                return;
            } catch (Throwable t) {
                // Any Throwable is logged and swallowed, so a bad configuration never propagates
                // to the caller.
                Logger2.warn("CloudConfig", t);
                return;
            }
        }
    }
}
