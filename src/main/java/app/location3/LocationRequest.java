/*
 * Base class for a location subscription. It holds the provider name, the update interval, the
 * minimum distance and an enabled flag. Subclasses receive locations and provider events through
 * the abstract callbacks.
 */
package app.location3;

import com.amap.location.support.bean.location.AmapLocation;

public abstract class LocationRequest {
    public String providerName;
    public long intervalMillis;
    public double minDistance;
    public boolean enabled;

    public LocationRequest() {
        this.providerName = "";
        this.intervalMillis = 0;
        this.minDistance = 0.0;
        this.enabled = false;
    }

    /**
     * Fields get the same defaults as in the no-argument constructor before the provider name is
     * set.
     */
    public LocationRequest(String providerName) {
        this.providerName = "";
        this.intervalMillis = 0;
        this.minDistance = 0.0;
        this.enabled = false;
        this.providerName = providerName;
    }

    public abstract void onLocation(AmapLocation amapLocation);

    /**
     * Optional hook; the default implementation ignores the location.
     */
    public void onLocationAdded(AmapLocation amapLocation) {
    }

    public abstract void onProviderDisabled(String provider);

    public abstract void onProviderEnabled(String provider);

    public abstract void onProviderStatus(int status, String provider);

    public final void resetDistance() {
        this.minDistance = 0.0;
    }

    public final void setDefaultInterval() {
        this.intervalMillis = 1000;
    }
}
