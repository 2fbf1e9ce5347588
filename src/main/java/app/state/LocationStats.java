/*
 * Mutable counters and flags for a location session, read and written directly by other code;
 * toString joins them with "@" inside braces, putting endTime before startTime.
 */
package app.state;

public final class LocationStats {
    public long startTime;
    public long endTime;
    public int count;
    public float ratio;
    public boolean flag;
    public int level;
    public int retries;
    public int mode;
    public boolean stopped;
    public long lastTime;

    @Override
    public final String toString() {
        return "{" + this.endTime + "@" + this.startTime + "@" + this.count + "@" + this.ratio + "@" + this.flag + "@" + this.level + "@" + this.retries + "@" + this.mode + "@" + this.stopped + "@" + this.lastTime + "}";
    }
}
