package platform.compat;

import java.lang.reflect.Method;

/**
 * 职责：缓存一个通过反射得到的 Method。
 */
public final class ReflectionCache {
    /**
     * Shared mutable static field; nothing here guards concurrent writes.
     */
    public static Method cachedMethod;
}
