/*
 * A ServiceTask named "heartbeat" that copies the enable, default_time, high_frequency and
 * dis_threshold values of the "heartbeat" config into the given GpsLocator.
 */
package app.heartbeat;

import app.cloud.ServiceLocator;
import app.cloud.ServiceTask;

import org.json.JSONObject;

public final class HeartbeatConfigLoader extends ServiceTask {
    public final GpsLocator config;

    @Override
    public final void reset() {
    }

    @Override
    public final void apply() {
        GpsLocator locator = this.config;
        JSONObject obj = ServiceLocator.ConfigAccessor.store.getJsonObject("heartbeat", new JSONObject());
        try {
            // Each optX falls back to the locator's current value, so absent keys leave fields
            // unchanged. Assignments made before an exception are kept.
            locator.filterEnabled = obj.optBoolean("enable", locator.filterEnabled);
            locator.normalIntervalMs = obj.optInt("default_time", locator.normalIntervalMs);
            locator.nearIntervalMs = obj.optInt("high_frequency", locator.nearIntervalMs);
            locator.nearDistanceThreshold = obj.optInt("dis_threshold", locator.nearDistanceThreshold);
        } catch (Exception e) {
        }
    }

    public HeartbeatConfigLoader(GpsLocator locator) {
        super("heartbeat");
        this.config = locator;
    }
}
