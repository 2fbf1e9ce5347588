/*
 * Keeps LoadPath instances keyed by MultiClassKey, an AtomicReference to a key, and one shared
 * static LoadPath whose data, resource and transcode classes are all Object.
 */
package registry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

/**
 * 以键存放实例的注册表，另持有一个静态占位实例
 */
public final class LoaderRegistry {

    /** 占位实例，由 Object 类型和空列表构成 */
    public static final LoadPath<?, ?, ?> empty;

    static {
        List emptyList = Collections.emptyList();
        // The shared path has exactly one DecodePath, and that DecodePath is given an empty
        // decoder list.
        DecodePath decodePath = new DecodePath<>(Object.class, Object.class, Object.class, emptyList, new de.d_2(), null);
        empty = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(decodePath), null);
    }

    /** 按键存放的实例 */
    public final g0.a_2<MultiClassKey, LoadPath<?, ?, ?>> loaders = new g0.a_2<>();


    /** 键的原子引用 */
    public final AtomicReference<MultiClassKey> loadPathKeys = new AtomicReference<>();

}
