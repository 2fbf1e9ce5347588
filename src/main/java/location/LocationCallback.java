/*
 * Abstract LocationRequest subclass: implementers must handle location changes, while provider
 * enable and disable events do nothing by default.
 */
package location;

import com.amap.location.support.bean.location.AmapLocation;
import app.location3.LocationRequest;

public abstract class LocationCallback extends LocationRequest {

    public abstract void onLocationChanged(AmapLocation location);

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
