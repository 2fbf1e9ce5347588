package app.cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import model.TaggedPair;

/**
 * Batches keyed by site, with the sites kept in the order they first appeared.
 */
public final class CacheStore extends TaggedPair {
    public final String name;
    public final ConcurrentHashMap<String, CacheBatch> batches;
    public final CopyOnWriteArrayList<String> pending;

    public CacheBatch batch;

    /**
     * pending records sites in first-seen order, which the map alone does not keep.
     */
    public CacheStore(String name) {
        super(3);
        this.batches = new ConcurrentHashMap<>();
        this.pending = new CopyOnWriteArrayList<>();
        this.name = name;
    }

    /**
     * The first batch for a site is stored as given. Later batches for the same site are merged
     * into it.
     */
    public void add(CacheBatch nextBatch) {
        if (nextBatch == null || nextBatch.info == null || nextBatch.info.getTarget() == null || nextBatch.info.getTarget().site == null) {
            return;
        }

        final String site = nextBatch.info.getTarget().site;

        // putIfAbsent checks and inserts in one atomic step, so only one concurrent add of a new
        // site reaches the else branch.
        final CacheBatch existing = batches.putIfAbsent(site, nextBatch);
        if (existing != null)
            existing.merge(nextBatch);
        else {
            pending.add(site);
        }
    }
}
