/*
 * Defers a cache write: a Runnable that holds one cell snapshot and one Wi-Fi result and, when
 * run, passes both to the cache's persist method on the executing thread.
 */
package app.obsator;

import app.state.HttpResponse;
import app.state.LocationSnapshot;

public final class CacheWriteTask implements Runnable {
    public final OfflineLocationCache cache;
    public final LocationSnapshot cell;
    public final HttpResponse wifi;

    public CacheWriteTask(OfflineLocationCache cache, LocationSnapshot cell, HttpResponse wifi) {
        this.cache = cache;
        this.cell = cell;
        this.wifi = wifi;
    }

    @Override
    public final void run() {
        cache.persist(cell, wifi);
    }
}
