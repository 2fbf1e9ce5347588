package com.milaren.asp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked from the nearby search (LocalAroundActivity): the POI's coordinates, address
 * line, district and title. It travels as a Parcelable result extra ("data") and is stored with a
 * trend as JSON.
 */
public final class LocationInfo implements Parcelable {
    private final String latitude;
    private final String longitude;
    private final String locationDetail;
    private final String adName;
    private final String locationTitle;

    public LocationInfo(String latitude, String longitude, String locationDetail, String adName, String locationTitle) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationDetail = locationDetail;
        this.adName = adName;
        this.locationTitle = locationTitle;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getLocationDetail() {
        return this.locationDetail;
    }

    public final String getAdName() {
        return this.adName;
    }

    public final String getLocationTitle() {
        return this.locationTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.latitude);
        out.writeString(this.longitude);
        out.writeString(this.locationDetail);
        out.writeString(this.adName);
        out.writeString(this.locationTitle);
    }

    public static final Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel parcel) {
            return new LocationInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    @Override
    public String toString() {
        return "LocationInfo(latitude=" + this.latitude + ", longitude=" + this.longitude + ", locationDetail=" + this.locationDetail + ", adName=" + this.adName + ", locationTitle=" + this.locationTitle + ')';
    }
}
