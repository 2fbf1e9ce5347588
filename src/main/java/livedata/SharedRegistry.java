/*
 * Lazily created single shared instance holding a HashMap cache, built on first access to
 * InstanceHolder.
 */
package livedata;

import java.util.HashMap;

public final class SharedRegistry {
    public final HashMap cache = new HashMap<>();
    public static final class InstanceHolder {
        public static final SharedRegistry instance = new SharedRegistry();
    }
}
