/*
 * Holds at most one cloned LocationResult under the instance lock, with a version counter raised
 * by every set, clear and successful consume, so a caller can take a copy and later consume it
 * only if nothing changed in between.
 */
package app.location6;

import app.geo.LocationResult;

public final class SnapshotHolder {
    public long version;
    public LocationResult snapshot;

    public final static class Snapshot {
        public final LocationResult data;
        public final long version;

        public Snapshot(LocationResult snapshot, long version) {
            this.data = snapshot;
            this.version = version;
        }
    }

    public final synchronized Snapshot snapshot() {
        LocationResult snapshot = this.snapshot;

        if (snapshot == null) return null;

        return new Snapshot(snapshot.clone(), this.version);
    }

    public final synchronized void clear() {
        this.snapshot = null;
        this.version++;
    }

    /**
     * Succeeds only if a result is still held and value was taken at the current version; e.g. a
     * snapshot taken at version 3, then a set that makes it 4, gives false.
     */
    public final synchronized boolean tryConsume(Snapshot value) {
        if (this.snapshot != null && value.version == this.version) {
            this.snapshot = null;
            this.version++;
            return true;
        }

        return false;
    }

    public final synchronized void set(LocationResult snapshot) {
        this.snapshot = snapshot == null ? null : snapshot.clone();
        this.version++;
    }
}
