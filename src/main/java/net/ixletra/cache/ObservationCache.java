package net.ixletra.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 职责：网络扫描数据内存缓存，两组映射各自双缓冲，记录每个键的信号强度及其最近变化时间。
 */
public final class ObservationCache {

    public static final Object INSTANCE_LOCK = new Object();

    /**
     * Volatile so double-checked initialisation in getInstance publishes a fully built cache.
     */
    public static volatile ObservationCache instance;

    public static final class CacheEntry {
        public int level;
        public long time;
        public boolean fresh;
    }

    public final Object primaryLock = new Object();

    public final Object secondaryLock = new Object();

    /**
     * The current map is what readers see; the back map is scratch space rebuilt on every refresh.
     */
    public Map<Long, CacheEntry> primaryMap = new HashMap<>();

    public Map<Long, CacheEntry> primaryBackMap = new HashMap<>();

    public Map<Long, CacheEntry> secondaryMap = new HashMap<>();

    public Map<Long, CacheEntry> secondaryBackMap = new HashMap<>();

    public static ObservationCache getInstance() {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new ObservationCache();
                }
            }
        }
        return instance;
    }

    public final void refreshPrimary(ArrayList<? extends Observation> records) {
        // An empty scan is ignored, so the previous snapshot stays visible instead of being wiped.
        if (records.isEmpty()) {
            return;
        }

        synchronized (primaryLock) {
            // Entries are built into the back map from the current map's old records, then the two
            // are swapped.
            updateEntries(records, primaryMap, primaryBackMap);

            Map<Long, CacheEntry> swap = primaryMap;
            primaryMap = primaryBackMap;
            primaryBackMap = swap;
            // swap now refers to the old current map, which becomes the next back map and must
            // start empty.
            swap.clear();
        }
    }

    public final void refreshSecondary(ArrayList<? extends Observation> records) {
        if (records.isEmpty()) {
            return;
        }

        synchronized (secondaryLock) {
            updateEntries(records, secondaryMap, secondaryBackMap);

            Map<Long, CacheEntry> swap = secondaryMap;
            secondaryMap = secondaryBackMap;
            secondaryBackMap = swap;
            swap.clear();
        }
    }

    /**
     * 以 src 中的旧记录为基础，将本次观测写入 dest；src 为空时全部记为未变化，
     * 否则新出现或信号强度改变的记录标记为 fresh 并更新时间。
     */
    public static void updateEntries(ArrayList<? extends Observation> records, Map<Long, CacheEntry> src, Map<Long, CacheEntry> dest) {
        System.currentTimeMillis();

        // With no prior data, nothing can be called changed, so the first scan marks every entry
        // as not fresh.
        if (src.size() == 0) {
            for (Observation obs : records) {
                CacheEntry entry = new CacheEntry();
                entry.level = obs.getLevel();
                entry.time = obs.getTime();
                entry.fresh = false;
                dest.put(obs.getKey(), entry);
            }
        } else {
            for (Observation obs : records) {
                long key = obs.getKey();
                // An unchanged entry is reused as is, keeping its original time and fresh flag.
                CacheEntry entry = src.get(key);

                if (entry == null) {
                    entry = new CacheEntry();
                    entry.level = obs.getLevel();
                    entry.time = obs.getTime();
                    entry.fresh = true;
                } else if (entry.level != obs.getLevel()) {
                    entry.level = obs.getLevel();
                    entry.time = obs.getTime();
                    entry.fresh = true;
                }
                // Keys absent from this scan are never copied, so they drop out of the cache after
                // the swap.
                dest.put(key, entry);
            }
        }
    }

    /**
     * 获取记录距其时间的秒数（限制在 1..32767）；标记为 fresh 时返回正值，否则返回负值，无记录返回 0。
     */
    public static short getAgeSeconds(Map<Long, CacheEntry> dataMap, long key) {
        // Locks on the map object itself, not on primaryLock or secondaryLock.
        synchronized (dataMap) {
            CacheEntry entry = dataMap.get(key);
            if (entry == null) {
                return 0;
            }

            long ageMs = System.currentTimeMillis() - entry.time;
            // Clamped to 1..32767 so it fits in a short and is never zero; zero is reserved for no
            // record. Example: an age of 90500 ms gives 90.
            short diff = (short) Math.max(1L, Math.min(32767L, ageMs / 1000));
            // The sign carries the fresh flag: 90 means changed, -90 means unchanged.
            return entry.fresh ? diff : (short) (-diff);
        }
    }
}
