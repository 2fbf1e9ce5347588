package registry;

import java.util.ArrayList;

import pd.k_2;

/**
 * 注册表，根据数据类型获取对应的条目对象。
 */
public final class DecoderRegistry {

    /** 存储条目的列表 */
    public final ArrayList decoders = new ArrayList();

    /**
     * First registered entry whose type is assignable from dataClass wins, so earlier, broader
     * entries shadow later, narrower ones. Returns null if none match.
     */
    public final synchronized <Z> k_2<Z> getDecoder(Class<Z> dataClass) {
        int size = decoders.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry entry = (DecoderEntry) decoders.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.decoder;
            }
        }
        return null;
    }

    public static final class DecoderEntry<T> {
        public final Class<T> dataClass;
        public final k_2<T> decoder;

        public DecoderEntry(Class<T> dataClass, k_2<T> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }
    }
}
