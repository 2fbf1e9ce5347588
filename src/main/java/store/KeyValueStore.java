package store;

/**
 * A named key-value store of the location stack (CommonPrefs.getCache(), the gateway and peak-time
 * settings). The one implementation is prefs.PrefStore, which callers cast to for reads and writes.
 */
public interface KeyValueStore {
}
