package locationfix;

import com.amap.location.support.bean.location.AmapLocation;

import app.geo.LocationResult;

/**
 * A fix from the stack's bean as LocationFilter tracks it: a LocationResult that also keeps the
 * building (the bean's POI id) it was taken in.
 */
public class WrappedLocation extends LocationResult {
    public String buildingId;

    public WrappedLocation(AmapLocation location) {
        super(location);
        this.buildingId = location.o;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
