package util.cache;

import app.location2.CachedLocation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU 缓存映射，最多保留 10 条记录。
 */
public final class LruRecordMap extends LinkedHashMap<Long, CachedLocation> {

    /**
     * 10 is only the initial capacity; insertion order is kept, so the eldest entry is the first
     * inserted.
     */
    public LruRecordMap() {
        super(10);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Long, CachedLocation> entry) {
        // Once an insert makes the size 11, the oldest entry is removed, capping the map at 10.
        return this.size() > 10;
    }
}
