package app.cache2;

import app.resource.IntRef;

/**
 * Also a Key, so each transformation takes part in cache-key equality and digests.
 */
public interface Transformation<T> extends Key {

    IntRef<T> transform(
            com.bumptech.glide.e_2 context,
            IntRef<T> resource,
            int outWidth,
            int outHeight);
}
