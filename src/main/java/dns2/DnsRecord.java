/*
 * Holds one resolved DNS answer: its value, record type, TTL, timestamp, source code and server.
 * Equality and hashing use only value, type, ttl and timestamp, so the same answer received from
 * different servers or sources counts as equal.
 */
package dns2;

import java.util.Locale;

public final class DnsRecord {
    public final int source;
    public final String value;
    public final int type;
    public final int ttl;
    public final long timestamp;
    public final String server;

    public DnsRecord(String value, int type, int ttl, long timestamp, int source, String server) {
        this.value = value;
        this.type = type;
        // TTL is floored at 600: for example, 30 becomes 600 while 3600 stays 3600.
        this.ttl = ttl < 600 ? 600 : ttl;
        this.timestamp = timestamp;
        this.source = source;
        this.server = server;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof DnsRecord)) {
            return false;
        }
        DnsRecord other = (DnsRecord) obj;
        // equals calls value.equals, so value must be non-null here even though hashCode tolerates
        // null.
        return this.value.equals(other.value) && this.type == other.type && this.ttl == other.ttl && this.timestamp == other.timestamp;
    }

    public final int hashCode() {
        // Hashes the same four fields that equals compares, keeping equal records in the same hash
        // bucket.
        int result = this.value == null ? 0 : this.value.hashCode();
        result = 31 * result + this.type;
        result = 31 * result + this.ttl;
        result = 31 * result + (int) (this.timestamp ^ (this.timestamp >>> 32));
        return result;
    }

    public final String toString() {
        Object[] args = new Object[6];
        args[0] = Integer.valueOf(this.type);
        args[1] = this.value;
        args[2] = Integer.valueOf(this.source);
        args[3] = this.server;
        args[4] = Long.valueOf(this.timestamp);
        args[5] = Integer.valueOf(this.ttl);
        // Formatting uses the device's default locale, so digits in the numeric fields may vary
        // with that setting.
        return String.format(Locale.getDefault(), "{type:%s, value:%s, source:%s, server:%s, timestamp:%d, ttl:%d}", args);
    }
}
