/*
 * Records one location event: flag, label, start time, phase, origin, reason and kind are fixed at
 * construction, while state, epoch and a CachedLocation are set later by other code.
 */
package app.state;

import app.location2.CachedLocation;

public final class LocationSnapshot {
    public final boolean flag;
    public final String label;
    public final long startTime;
    public final int phase;
    public final int originId;
    public final int reason;
    public final int kind;
    public boolean state;
    public long epoch;
    public CachedLocation block;

    @Override
    public final String toString() {
        // The text leaves out startTime and kind and keeps the field order shown, and a null block
        // prints 0.0 for both coordinates.
        StringBuilder sb = new StringBuilder("{").append(this.flag).append("@").append(this.label).append("@").append(this.phase).append("@").append(this.originId).append("@").append(this.reason).append("@").append(this.state).append("@").append(this.epoch).append("@");
        double coordinate = this.block != null ? this.block.f : 0.0;
        sb.append(coordinate).append("@");
        coordinate = this.block != null ? this.block.g : 0.0;
        return sb.append(coordinate).append('}').toString();
    }

    public LocationSnapshot(boolean flag, String label, long startTime, int phase, int originId, int kind, int reason) {
        this.state = false;
        this.flag = flag;
        this.label = label;
        this.startTime = startTime;
        this.phase = phase;
        this.originId = originId;
        this.kind = kind;
        this.reason = reason;
    }
}
