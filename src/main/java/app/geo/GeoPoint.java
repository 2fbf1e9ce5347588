/*
 * Holds a latitude/longitude pair that can travel through an Android Parcel, with value equality
 * and a hash derived from the coordinate sum. The two-argument constructor clamps inputs to valid
 * ranges, while the Parcel constructor and writeToParcel must keep the same
 * longitude-then-latitude order.
 */
package app.geo;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint implements Parcelable {

    public static final Parcelable.Creator<GeoPoint> CREATOR = new Parcelable.Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new GeoPoint(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new GeoPoint[i];
        }
    };

    public double longitude;
    public double latitude;

    public GeoPoint() {
        this.longitude = 0.0;
        this.latitude = 0.0;
    }

    /**
     * Arguments come latitude first, though fields are stored longitude first; out-of-range values
     * are clamped, e.g. (95, -200) becomes latitude 90, longitude -180.
     */
    public GeoPoint(double latitude, double longitude) {
        this.longitude = 0.0;
        this.latitude = 0.0;
        if (longitude > 180.0) {
            longitude = 180.0;
        }
        if (longitude < -180.0) {
            longitude = -180.0;
        }
        if (latitude > 90.0) {
            latitude = 90.0;
        }
        if (latitude < -90.0) {
            latitude = -90.0;
        }
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public GeoPoint(Parcel parcel) {
        this.longitude = 0.0;
        this.latitude = 0.0;
        // No clamping here; values are taken exactly as they were written.
        this.longitude = parcel.readDouble();
        this.latitude = parcel.readDouble();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GeoPoint)) {
            return false;
        }
        GeoPoint gmp = (GeoPoint) obj;
        double otherLatitude = gmp.latitude;
        double latitude = this.latitude;
        // Exact double comparison: NaN never equals itself, while 0.0 and -0.0 compare equal.
        if (latitude != otherLatitude) {
            return false;
        }
        double otherLongitude = gmp.longitude;
        double longitude = this.longitude;
        if (longitude == otherLongitude) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Scales the sum by a million and truncates, e.g. 1.5 and 2.25 give 3750000, so equal
        // points share a hash.
        return Double.valueOf((this.latitude + this.longitude) * 1000000.0d).intValue();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.latitude);
    }
}
