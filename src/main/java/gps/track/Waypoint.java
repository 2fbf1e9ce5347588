/*
 * Immutable route point with coordinates, a ratio and an index, built by TrackContext.decode and
 * read back by encode through its getters. toString truncates coordinates to five decimals and
 * ratio to two, matching how TrackContext scales them.
 */
package gps.track;

import android.text.TextUtils;

public final class Waypoint {
    public final int index;

    public final double latitude;
    public final double longitude;
    public final double ratio;

    public Waypoint(double latitude, double longitude, double ratio, int index) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.index = index;
        this.ratio = ratio;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final int getIndex() {
        return index;
    }

    public final double getRatio() {
        return ratio;
    }


    public final String toString() {
        // For example, ratio 0.456 prints as 0.45.
        return TextUtils.join(",", new Object[]{(int) (latitude * 100000.0) * 1.0 / 100000.0, (int) (longitude * 100000.0) * 1.0 / 100000.0, index, (int) (ratio * 100.0) * 1.0 / 100.0});
    }
}
