package app.geo;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A location fix as the location stack hands it to a Callback: an android.location.Location that
 * keeps position, altitude, speed and bearing in its own public fields (the Location setters and
 * getters for them go through those fields), plus the stack's error code, source and type codes,
 * coordinate system and detail note.
 */
public class LocationResult extends Location implements Parcelable, Cloneable {
    public String provider = "";
    public double latitude;
    public double longitude;
    public double altitude;
    public float speed;
    public float bearing;
    /** 0 means a usable fix; otherwise latitude and longitude are not to be used. */
    public int errorCode;
    /** Detail text of the fix (its type name, or why it failed, e.g. a mocked fix). */
    public String note = "";
    public String cityCode = "";
    /** "WGS84", or "GCJ02" once converted (isOffset is then true). */
    public String coordType = "WGS84";
    public boolean isOffset;
    public int source;
    public int locationType;
    public int fixType;
    public boolean mocked;
    public boolean isLast;
    public int cacheType;
    public int pendingCount;
    /** The report's sequence number and code, from setResultCode. */
    public int sequence;
    public String sequenceCode = "";

    public LocationResult(String provider) {
        super(provider == null ? "" : provider);
        this.provider = provider == null ? "" : provider;
    }

    public LocationResult(Location location) {
        super(location);
        this.provider = location.getProvider() == null ? "" : location.getProvider();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.altitude = location.getAltitude();
        this.speed = location.getSpeed();
        this.bearing = location.getBearing();
    }

    public LocationResult(AmapLocation location) {
        this(location.a);
        copyFrom(location);
    }

    /** Takes provider, time, position, altitude, speed, bearing and accuracy from the bean. */
    public void copyFrom(AmapLocation location) {
        if (location == null) {
            return;
        }
        setProvider(location.a);
        setTime(location.d);
        this.latitude = location.f;
        this.longitude = location.g;
        this.altitude = location.h;
        this.speed = location.i;
        this.bearing = location.j;
        setAccuracy(location.k);
    }

    public void setResultCode(int sequence, String sequenceCode) {
        this.sequence = sequence;
        this.sequenceCode = sequenceCode == null ? "" : sequenceCode;
    }

    public void setErrorType(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The detail text logged with a non-zero errorCode. */
    public String errorInfo() {
        return note;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    @Override
    public void setProvider(String provider) {
        this.provider = provider == null ? "" : provider;
        super.setProvider(this.provider);
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public double getAltitude() {
        return altitude;
    }

    @Override
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public float getBearing() {
        return bearing;
    }

    @Override
    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    @Override
    public LocationResult clone() {
        LocationResult copy = new LocationResult(provider);
        copy.set(this);
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.altitude = altitude;
        copy.speed = speed;
        copy.bearing = bearing;
        copy.errorCode = errorCode;
        copy.note = note;
        copy.cityCode = cityCode;
        copy.coordType = coordType;
        copy.isOffset = isOffset;
        copy.source = source;
        copy.locationType = locationType;
        copy.fixType = fixType;
        copy.mocked = mocked;
        copy.isLast = isLast;
        copy.cacheType = cacheType;
        copy.pendingCount = pendingCount;
        copy.sequence = sequence;
        copy.sequenceCode = sequenceCode;
        return copy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeLong(getTime());
        dest.writeFloat(getAccuracy());
        dest.writeBundle(getExtras());
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(speed);
        dest.writeFloat(bearing);
        dest.writeInt(errorCode);
        dest.writeString(note);
        dest.writeString(cityCode);
        dest.writeString(coordType);
        dest.writeInt(isOffset ? 1 : 0);
        dest.writeInt(source);
        dest.writeInt(locationType);
        dest.writeInt(fixType);
        dest.writeInt(mocked ? 1 : 0);
        dest.writeInt(isLast ? 1 : 0);
        dest.writeInt(cacheType);
        dest.writeInt(pendingCount);
        dest.writeInt(sequence);
        dest.writeString(sequenceCode);
    }

    public static final Parcelable.Creator<LocationResult> CREATOR = new Parcelable.Creator<LocationResult>() {
        @Override
        public LocationResult createFromParcel(Parcel in) {
            LocationResult r = new LocationResult(in.readString());
            r.setTime(in.readLong());
            r.setAccuracy(in.readFloat());
            Bundle extras = in.readBundle(LocationResult.class.getClassLoader());
            r.setExtras(extras);
            r.latitude = in.readDouble();
            r.longitude = in.readDouble();
            r.altitude = in.readDouble();
            r.speed = in.readFloat();
            r.bearing = in.readFloat();
            r.errorCode = in.readInt();
            r.note = in.readString();
            r.cityCode = in.readString();
            r.coordType = in.readString();
            r.isOffset = in.readInt() != 0;
            r.source = in.readInt();
            r.locationType = in.readInt();
            r.fixType = in.readInt();
            r.mocked = in.readInt() != 0;
            r.isLast = in.readInt() != 0;
            r.cacheType = in.readInt();
            r.pendingCount = in.readInt();
            r.sequence = in.readInt();
            r.sequenceCode = in.readString();
            return r;
        }

        @Override
        public LocationResult[] newArray(int size) {
            return new LocationResult[size];
        }
    };
}
