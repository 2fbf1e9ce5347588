/*
 * Finds a Glide ResourceEncoder by data class in an ordered list of entries, each pairing a class
 * with its encoder.
 */
package registry;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * 注册表，根据数据类型获取对应的条目对象。
 */
public final class DecoderRegistry {

    /** 存储条目的列表 */
    public final ArrayList decoders = new ArrayList();

    public final synchronized <Z> ResourceEncoder<Z> getDecoder(Class<Z> dataClass) {
        int size = decoders.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry entry = (DecoderEntry) decoders.get(i);
            // The first entry whose class equals or is a supertype of the requested class wins.
            // With entries for Object and then String, asking for String returns the Object
            // entry's encoder. No match returns null.
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.decoder;
            }
        }
        return null;
    }

    public static final class DecoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> decoder;

        public DecoderEntry(Class<T> dataClass, ResourceEncoder<T> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }
    }
}
