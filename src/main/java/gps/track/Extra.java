/*
 * Immutable point record that TrackContext decodes from, and encodes into, the first slot of its
 * coordinate, index and ratio lists, with a kind byte and an offset added. toString prints
 * comma-separated fields, cutting latitude and longitude to five decimals and ratio to two, the
 * same precision TrackContext stores.
 */
package gps.track;

import android.text.TextUtils;

public final class Extra {
    public final int index;
    public final int offset;

    public final double latitude;
    public final double longitude;
    public final double ratio;
    public final byte kind;

    public Extra(double latitude, double longitude, int index, byte kind, double ratio, int offset) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.index = index;
        this.kind = kind;
        this.ratio = ratio;
        this.offset = offset;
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

    public final int getOffset() {
        return offset;
    }

    public final byte getKind() {
        return kind;
    }

    public final double getRatio() {
        return ratio;
    }

    public final String toString() {
        // The int cast truncates toward zero, so latitude 45.123459 becomes 4512345 and then
        // 45.12345.
        return TextUtils.join(",", new Object[]{(int) (latitude * 100000.0) * 1.0 / 100000.0, (int) (longitude * 100000.0) * 1.0 / 100000.0, index, kind, (int) (ratio * 100.0) * 1.0 / 100.0, offset});
    }

}
