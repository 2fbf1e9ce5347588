/*
 * Converts a resource of one type into a resource of another.
 */
package app.transcode;

import app.cache2.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> intRef, Options options);
}
