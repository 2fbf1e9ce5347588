/*
 * Holds location-strategy settings; the three timeouts are read from ConfigAccessor at
 * construction, and the boolean flags keep their defaults.
 */
package location.filter;

import app.config.ConfigAccessor;

import org.json.JSONObject;

/**
 * SDK 定位策略配置类
 * 从配置中解析 forceOnline 与 sdkLocationStrategy 参数
 */
public final class LocationConfig {

    public boolean ready = true;
    public boolean onlineOnly = false;
    public boolean gnssEnabled = true;
    public boolean wifiEnabled = true;
    public boolean cellEnabled = false;
    public boolean sensorEnabled = true;
    /** forceOnline 配置中的 onNavi 值 */
    public int naviTimeoutMs = 5000;
    /** forceOnline 配置中的 noNavi 值 */
    public int noNaviTimeoutMs = 20000;
    /** sdkLocationStrategy 配置中的 cellFresh 值 */
    public int cellFreshMs = 10000;

    public LocationConfig() {
        this.ready = true;
        // A missing section yields an empty object, so optInt keeps each default: forceOnline
        // {"onNavi":8000} gives 8000 and leaves noNavi at 20000.
        JSONObject forceOnline = ConfigAccessor.instance.getJsonObject("forceOnline", new JSONObject());
        try {
            this.naviTimeoutMs = forceOnline.optInt("onNavi", this.naviTimeoutMs);
            this.noNaviTimeoutMs = forceOnline.optInt("noNavi", this.noNaviTimeoutMs);
        } catch (Exception ignored) {
        }
        // Read outside the try, so a failure here is not swallowed.
        this.cellFreshMs = ConfigAccessor.instance.getJsonObject("sdkLocationStrategy", new JSONObject()).optInt("cellFresh", this.cellFreshMs);
    }

    public boolean isSensorReady() {
        // Sensors count as ready only when both flags are true.
        return this.sensorEnabled && this.ready;
    }

    public boolean isGnssEnabled() {
        return this.gnssEnabled;
    }
}
