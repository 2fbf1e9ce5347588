/*
 * Holds an AtomicReference and an androidx ArrayMap, both typed only as Object.
 */
package registry;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 持有原子引用和缓存对象的容器
 */
public final class LazyHolder {

    public final Object ref = new AtomicReference<>();
    public final Object cache = new androidx.collection.ArrayMap<>();

}
