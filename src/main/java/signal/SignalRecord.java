/*
 * A snapshot of one signal reading in which only enabled can change; toString joins enabled,
 * network, type, quality and elapsedMs with @ and leaves the other fields out.
 */
package signal;

public final class SignalRecord {
    public final long timestamp;
    public boolean enabled;
    public final int network;
    public final int type;
    public final String carrier;
    public final int level;
    public final int quality;
    public final long elapsedMs;
    public final boolean roaming;

    /**
     * Parameter order differs from field order: roaming comes first, and carrier and
     * elapsedTimestamp come last.
     */
    public SignalRecord(boolean roaming, boolean enable, long timestamp, int network, int type, int level, int quality, String carrier, long elapsedTimestamp){
        this.enabled = enable;
        this.timestamp = timestamp;
        this.level = level;
        this.quality = quality;
        this.type = type;
        this.network = network;
        this.carrier = carrier;
        this.elapsedMs = elapsedTimestamp;
        this.roaming = roaming;

    }

    public String toString() {
        return "{" + this.enabled + "@" + this.network + "@" + this.type + "@" + this.quality + "@" + this.elapsedMs + "}";

    }
}
