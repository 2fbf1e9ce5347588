/*
 * Gives every location callback inherited from LocationRequest an empty body, so a subclass
 * overrides only the events it needs and the rest are dropped.
 */
package app.location6;

import app.location3.LocationRequest;
import com.amap.location.support.bean.location.AmapLocation;

public class LocationListenerAdapter extends LocationRequest {
    @Override
    public void onLocation(AmapLocation location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderStatus(int status, String message) {
    }

    public void onReport(AmapLocation location, long code, String key, String value) {
    }
}
