/*
 * Sorts cache keys by the lastAccess of their entries in the cache's shared map, so the save task
 * can keep the newest ones.
 */
package cache.store;

import java.util.Comparator;

// Most recently accessed entries sort first.
public final class EntryTimeComparator implements Comparator<String> {
    public final PersistentCache cache;

    public EntryTimeComparator(PersistentCache persistentCache) {
        this.cache = persistentCache;
    }

    @Override // java.util.Comparator
    public final int compare(String left, String right) {
        // Both keys must be present in entries; a missing one makes the field read fail.
        long rightAccess = ((PersistentCache.CacheEntry) this.cache.entries.get(right)).lastAccess;
        long leftAccess = ((PersistentCache.CacheEntry) this.cache.entries.get(left)).lastAccess;
        return rightAccess < leftAccess ? -1 : rightAccess == leftAccess ? 0 : 1;
    }
}
