package app.cache;

import java.util.ArrayList;
import java.util.List;

import app.wifi.WifiInfo2;

/**
 * The location stack's latest signal snapshot: the last Wi-Fi scan and the connected Wi-Fi, as the
 * collectors hand them over, with the time each was taken in.
 */
public final class SnapshotCache {
    private static final SnapshotCache INSTANCE = new SnapshotCache();

    public final List<WifiInfo2> wifiList = new ArrayList<>();
    public long wifiTime;
    public WifiInfo2 connectedWifi;

    public static SnapshotCache getInstance() {
        return INSTANCE;
    }

    public synchronized void cacheWifi(List<WifiInfo2> scan) {
        wifiList.clear();
        if (scan != null) {
            wifiList.addAll(scan);
        }
        wifiTime = System.currentTimeMillis();
    }

    public synchronized void cacheWifiInfo(WifiInfo2 wifi) {
        connectedWifi = wifi;
    }
}
