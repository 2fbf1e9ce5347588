package app.cache2;

import app.resource.IntRef;

/**
 * Encoders for resources that also pick a cache strategy per options.
 */
public interface ResourceEncoder<T> extends Encoder<IntRef<T>> {

    CacheStrategy getEncodeStrategy(Options options);
}
