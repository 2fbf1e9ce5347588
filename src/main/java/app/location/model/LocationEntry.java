package app.location.model;

/**
 * A cached position of a cell or Wi-Fi id in the offline cache (LCL): lat/lng/acc as stored
 * integers, its confidence, its neighbour ids and when it was stored; saved when the row exists.
 */
public final class LocationEntry {
    public final boolean main;
    public boolean saved;
    public final long id;
    public final int lat;
    public final int lng;
    public final int acc;
    public final int conf;
    public final String nb;
    public final long timestamp;

    public LocationEntry(boolean main, boolean saved, long id, int lat, int lng, int acc, int conf, String nb, long timestamp) {
        this.main = main;
        this.saved = saved;
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.acc = acc;
        this.conf = conf;
        this.nb = nb;
        this.timestamp = timestamp;
    }
}
