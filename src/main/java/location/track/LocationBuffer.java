/*
 * Mutable holder for a list of Wi-Fi samples, a second untyped pending list and the last recorded
 * location.
 */
package location.track;

import com.amap.location.support.bean.location.AmapLocation;

import app.wifi.WifiInfo2;

import java.util.ArrayList;

public final class LocationBuffer {
    public final ArrayList<WifiInfo2> samples;
    public final ArrayList pending;
    public AmapLocation lastLocation;

    public LocationBuffer() {
        pending = new ArrayList();
        samples = new ArrayList();
    }
}
