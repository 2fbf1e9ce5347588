/*
 * Orders Wi-Fi entries by descending rssi, so the strongest signal sorts first.
 */
package location.track;

import app.wifi.WifiInfo2;

import java.util.Comparator;

public final class ReverseCountComparator implements Comparator {
    @Override
    public int compare(final Object a, final Object b) {
        int diff = ((WifiInfo2) b).rssi - ((WifiInfo2) a).rssi;
        return diff;
    }
}
