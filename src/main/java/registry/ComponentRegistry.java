/*
 * Keeps a list of entries, each pairing a data class with the Glide Encoder for that class;
 * EncoderEntry holds both as final fields set at construction.
 */
package registry;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

/**
 * 注册表，保存按数据类型区分的条目
 */
public final class ComponentRegistry {

    /** 条目列表 */
    public final ArrayList entries = new ArrayList();

    /** 数据类型及其对应对象的条目 */
    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public EncoderEntry(Class<T> type, Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }

}
