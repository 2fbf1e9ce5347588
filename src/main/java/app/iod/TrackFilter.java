/*
 * Holds mutable filter state: an enabled flag read from the "filter" config value (default true)
 * at construction, plus the last IOD location, timestamps and state.
 */
package app.iod;

import config.ServiceLocator;

import app.location2.CachedLocation;

public final class TrackFilter {
    public long lastCheckTime;
    public boolean enabled = true;
    public CachedLocation lastIod = null;
    public long lastTimestamp = 0;
    public long lastUpdate = 0;
    public int lastState = -1;

    public TrackFilter() {
        enabled = ServiceLocator.ConfigAccessor.config.getBoolean("filter", true);
    }
}
