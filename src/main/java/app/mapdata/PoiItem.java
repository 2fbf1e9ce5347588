/*
 * Pairs a name with a GeoPoint and moves both through a Parcel, writing the point first and the
 * name second.
 */
package app.mapdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.geo.GeoPoint;

public final class PoiItem implements Parcelable {

    public String name;
    public GeoPoint point;

    public PoiItem() {
    }

    /**
     * Reads in the order writeToParcel writes, point then name; changing one order without the
     * other misreads both fields.
     */
    public PoiItem(Parcel source) {
        point = (GeoPoint) source.readParcelable(GeoPoint.class.getClassLoader());
        name = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(point, flags);
        dest.writeString(name);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel source) {
            return new PoiItem(source);
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
