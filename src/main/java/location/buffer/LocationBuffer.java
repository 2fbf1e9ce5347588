/*
 * Keeps a shared, newest-first list of at most five accepted cached locations, plus the latest fix
 * whose a is "gps". add passes only CachedLocation objects of location type 4, as a fresh copy
 * marked retype "1" and subType 1, to tryAdd. tryAdd inserts the copy only if it moves from the
 * last accepted entry and at least 4000 ms have passed since the last insertion. Other locations
 * are never inserted; pollGpsLocation hands out the stored "gps" fix once, and drain takes entries
 * from the front.
 */
package location.buffer;

import app.location2.CachedLocation;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;

/**
 * 定位结果缓冲区
 * 缓存最近的定位结果
 */
public final class LocationBuffer extends ArrayList<AmapLocation> {

    public static LocationBuffer instance;

    public final int maxSize;
    public AmapLocation lastAccepted = null;
    /**
     * Starts at construction time, so a tryAdd within 4000 ms of creating the buffer is rejected.
     */
    public long lastAddTime = System.currentTimeMillis();
    public AmapLocation lastGpsLocation;

    public LocationBuffer() {
        super(5);
        this.maxSize = 5;
    }

    public static synchronized LocationBuffer getInstance() {
        if (instance == null) {
            instance = new LocationBuffer();
        }
        return instance;
    }

    @Override
    public synchronized boolean add(AmapLocation location) {
        if (location instanceof CachedLocation) {
            if (((CachedLocation) location).getLocationType() != 4) {
                return false;
            }
            // A new object is built so later changes to the caller's location cannot alter the
            // buffered entry.
            CachedLocation copy = new CachedLocation();
            copy.a = location.a;
            copy.d = location.d;
            copy.applyLongitude(location.g);
            copy.applyLatitude(location.f);
            copy.k = location.k;
            copy.retype = "1";
            copy.subType = 1;
            return tryAdd(copy);
        } else {
            // Non-cached fixes are only remembered for pollGpsLocation; add still reports false
            // for them.
            if (location != null && "gps".equals(location.a)) {
                lastGpsLocation = location;
            }
            return false;
        }
    }

    /**
     * When reached through add, this runs under the buffer's lock.
     */
    public boolean tryAdd(CachedLocation location) {
        boolean isNewPosition = true;
        AmapLocation prev = lastAccepted;
        if (prev != null) {
            // Truncating after scaling by 1E7 makes values equal to seven decimals count as the
            // same position: 39.12345678 and 39.12345671 both give 391234567.
            int preLat = (int) (prev.f * 1E7D);
            int preLon = (int) (prev.g * 1E7D);
            int curLat = (int) (location.f * 1E7D);
            int curLon = (int) (location.g * 1E7D);
            if (preLat == curLat && preLon == curLon) {
                isNewPosition = false;
            } else {
                isNewPosition = true;
            }
        }
        boolean allow = isNewPosition;
        if (allow) {
            long now = System.currentTimeMillis();
            // With the last insertion at 10000 and now 13500, the gap is 3500, so the fix is
            // dropped and lastAddTime stays put; rejected fixes never push the window forward.
            allow = now - lastAddTime >= 4000;
            if (allow) {
                lastAddTime = now;
            }
        }
        if (!allow) return false;

        add(0, location);
        int max = maxSize;
        synchronized (this) {
            if (max >= 0) {
                int size = size();
                // Trims from the tail: six entries with max 5 remove index 5, then stop.
                if (size > max) {
                    while (true) {
                        int last = size - 1;
                        if (last < 0 || last <= max - 1) break;
                        remove(last);
                        size = last;
                    }
                }
            }
        }
        lastAccepted = location;
        return true;
    }

    public AmapLocation pollGpsLocation() {
        // A stored fix is returned only if it passes AmapLocation.i, its d is at most 3000 ms
        // behind the current time, i times 3.6 is at most 50 and k is at most 20.
        if (!AmapLocation.i(lastGpsLocation)) {
            return null;
        }
        long now = System.currentTimeMillis();
        AmapLocation gps = lastGpsLocation;
        if (now - gps.d > 3000) {
            return null;
        }
        if (gps.i * 3.6f > 50.0f) {
            return null;
        }
        if (gps.k > 20.0f) {
            return null;
        }
        AmapLocation result = new AmapLocation(gps);
        // Cleared after a successful poll, so each stored fix is handed out at most once.
        lastGpsLocation = null;
        return result;
    }

    public synchronized ArrayList<AmapLocation> drain(int maxCount) {
        ArrayList<AmapLocation> result = new ArrayList<>();
        int count = 0;
        while (size() > 0) {
            AmapLocation loc = get(0);
            // A maxCount of zero or less returns an empty list and leaves the buffer untouched.
            if (count >= maxCount) break;
            result.add(loc);
            count++;
            remove(loc);
        }
        return result;
    }
}
