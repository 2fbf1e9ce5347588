package database;

import java.util.HashMap;

/**
 * Column values of one row to insert or update, by column name.
 */
public class DbValues {

    public final HashMap<String, Object> map = new HashMap<>();

    public void clear() {
        map.clear();
    }

    public void put(String key, Integer value) {
        map.put(key, value);
    }

    public void putLong(String key, long value) {
        map.put(key, value);
    }
}
