/*
 * Plain holder of network, listener and source settings handed to LocationScheduler and its
 * locator, with no logic of its own.
 */
package indoor.location;

public final class ScanRequest {
    public final Flags flags = new Flags();
    public q7.NetworkInfo network;
    /**
     * LocationScheduler reads enabled here to pick the request type for oneshot requests.
     */
    public location.filter.LocationConfig listener;
    public Holder holder;
    public String sourceType;
    public String sourceId;
    public String sourceTag;
    public String sourceName;

    public static final class Flags {
        public boolean enabled;
        public boolean active;
    }
    public static final class Holder {
        public location.filter.HandlerRegistry handle;
    }
}
