/*
 * Groups Glide ResourceDecoder entries under string keys and remembers key order in keys. It finds
 * which resource classes can be produced from a given data class. getOrAddEntries registers keys
 * and hands out the live lists that callers fill, and findTargets scans those lists in key
 * registration order.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * 按键分组保存条目的注册表。
 *
 * <p>支持根据数据类型和资源类型查找对应的资源类。</p>
 */
public final class ModelRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap entriesByKey = new HashMap();

    public final synchronized List<ModelEntry<?, ?>> getOrAddEntries(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        // The stored list itself is returned, so entries a caller adds are what findTargets later
        // sees; repeated calls with one key return the same list.
        List<ModelEntry<?, ?>> entries = (List<ModelEntry<?, ?>>) entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList<ModelEntry<?, ?>>();
            entriesByKey.put(key, entries);
        }
        return entries;
    }

    /**
     * 查找符合 dataClass 和 resourceClass 的目标资源类
     */
    public final synchronized ArrayList findTargets(Class dataClass, Class resourceClass) {
        ArrayList<Class<?>> results = new ArrayList<Class<?>>();
        for (String key : (ArrayList<String>) keys) {
            List<ModelEntry<?, ?>> entries = (List<ModelEntry<?, ?>>) entriesByKey.get(key);
            if (entries != null) {
                for (ModelEntry<?, ?> entry : entries) {
                    // An entry matches when its dataClass equals or is a supertype of dataClass
                    // and its resourceClass can be assigned to resourceClass. For data String and
                    // resource Object, a String-to-Bitmap entry yields [Bitmap]. Duplicates are
                    // skipped, so the results keep first-found order, and no match gives an empty
                    // list.
                    if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !results.contains(entry.resourceClass)) {
                        results.add(entry.resourceClass);
                    }
                }
            }
        }
        return results;
    }

    /**
     * 注册条目
     *
     * @param <T> 数据类型
     * @param <R> 资源类型
     */
    public static final class ModelEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> transcoder;

        public ModelEntry(Class<T> dataClass, Class<R> transcodeClass, ResourceDecoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = transcodeClass;
            this.transcoder = transcoder;
        }
    }
}
