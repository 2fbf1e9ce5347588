package com.amap.api.location;

/**
 * Stand-in for the map vendor's location options (com.amap.api.location.AMapLocationClientOption),
 * which is not served: only the one-shot switch the project sets. With onceLocation the client
 * stops after the first fix it delivers; otherwise it keeps delivering fixes until stopped.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
