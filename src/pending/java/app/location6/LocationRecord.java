/*
 * Plain mutable holder for one location record's fields; with no constructor logic, every field
 * starts at its Java default.
 */
package app.location6;

import app.map.GeoInfo;

public final class LocationRecord {
    public String uuid;
    public long timestampMillis;
    public String source;
    public int retryCount;
    public ByteReader locationInfo;
    public NetworkState networkState;
    public GeoInfo geoInfo;
    public int status;
    public String errorMessage;
}
