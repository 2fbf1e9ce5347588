/*
 * Decodes a source into a resource of a requested width and height; handles tells whether a source
 * and options are accepted.
 */
package app.cache2;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {

    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(
            T source, int width, int height, Options options)
            throws IOException;
}
