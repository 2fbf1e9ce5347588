/*
 * Moves a route step's road name, instruction, cost, direction and point through a Parcel, with
 * the Parcel constructor mirroring the write order of writeToParcel.
 */
package app.mapdata;

import android.os.Parcel;
import android.os.Parcelable;

import app.geo.GeoPoint;

public final class RouteStep implements Parcelable {
    public String roadName;
    public String instruction;
    public float cost;
    public String direction;
    public GeoPoint poi;

    public RouteStep(Parcel in) {
        roadName = in.readString();
        instruction = in.readString();
        // The float sits between two strings, so reading it out of order misreads every later
        // field; poi is last and, via readValue, may be null.
        cost = in.readFloat();
        direction = in.readString();
        poi = (GeoPoint) in.readValue(GeoPoint.class.getClassLoader());
    }

    public RouteStep() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roadName);
        dest.writeString(instruction);
        dest.writeFloat(cost);
        dest.writeString(direction);
        dest.writeValue(poi);
    }


    public static final Creator<RouteStep> CREATOR = new Creator<RouteStep>() {
        @Override
        public RouteStep createFromParcel(Parcel in) {
            return new RouteStep(in);
        }

        @Override
        public RouteStep[] newArray(int size) {
            return null;
        }
    };

}
