/*
 * Carries a route segment's title, detail, location, action and length through a Parcel; the
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package app.mapdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.geo.GeoPoint;

public final class RouteSegment implements Parcelable {
    public String title;
    public String detail;
    public GeoPoint location;
    public String action;
    public float length;

    public RouteSegment(Parcel in) {
        title = in.readString();
        detail = in.readString();
        // readValue pairs with writeValue, which stores a type tag ahead of the data, so a null
        // location round-trips as null.
        location = (GeoPoint) in.readValue(GeoPoint.class.getClassLoader());
        action = in.readString();
        length = in.readFloat();
    }

    public RouteSegment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeValue(location);
        dest.writeString(action);
        dest.writeFloat(length);
    }


    public static final Creator<RouteSegment> CREATOR = new Creator<RouteSegment>() {
        @Override
        public RouteSegment createFromParcel(Parcel in) {
            return new RouteSegment(in);
        }

        @Override
        public RouteSegment[] newArray(int size) {
            return null;
        }
    };

}
