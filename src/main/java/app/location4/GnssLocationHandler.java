/*
 * Wraps one LocationRequest and turns numbered events into its callbacks: 1 delivers a location, 2
 * a provider status, 3 disabled and 4 enabled. Location events are filtered first. When the
 * request's enabled flag is set, a location whose s is positive is dropped. When the request asks
 * for more than 1000 ms or more than 1.0 distance, lastUpdateTime and lastLocation record the last
 * location passed on, and each new one is measured against them.
 */
package app.location4;

import android.os.SystemClock;

import app.listener.ListenerEntry;
import app.location3.LocationRequest;

import threading.AppContext;

import com.amap.location.support.bean.location.AmapLocation;

public final class GnssLocationHandler extends ListenerEntry<LocationRequest> {
    public long lastUpdateTime;
    public AmapLocation lastLocation;

    public GnssLocationHandler(LocationRequest listener, AppContext context) {
      super(listener, context);
    }

    @Override
    public void onEvent(Object data, int event, int arg1, int arg2) {
        switch (event) {
            case 1:
                if (data == null) {
                    return;
                }

                AmapLocation location = (AmapLocation)data;
                if (target.enabled && location.s > 0) {
                    return;
                }

                // throttle by the request's interval and distance unless both are minimal
                if (target.intervalMillis > 1000L || !(target.minDistance <= 1.0D)) {
                    long elapsed = SystemClock.elapsedRealtime() - this.lastUpdateTime;
                    double distance = location.h(this.lastLocation);
                    // A location passes if location.h(lastLocation) exceeds minDistance or more
                    // than intervalMillis has elapsed. Example: with 5000 ms and 10.0, a fix 3000
                    // ms later with h of 4 is dropped, and one 6000 ms later passes.
                    // lastUpdateTime starts at 0, so the first fix passes once elapsedRealtime
                    // exceeds the interval.
                    if (!(distance > target.minDistance) && elapsed <= target.intervalMillis) {
                        return;
                    }

                    this.lastUpdateTime = SystemClock.elapsedRealtime();
                    this.lastLocation = location;
                }

                target.onLocation(location);
                break;
            case 2:
                target.onProviderStatus(arg1, (String)data);
                break;
            case 3:
                target.onProviderDisabled((String)data);
                break;
            case 4:
                target.onProviderEnabled((String)data);
                break;
            default:
                break;
        }
    }
}
