/*
 * Encoder for resources that also reports which CacheStrategy applies under given options.
 */
package app.cache2;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    CacheStrategy getEncodeStrategy(Options options);
}
