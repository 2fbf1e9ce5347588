package app.transcode;

import app.cache2.Options;

import resource.IntRef;

/**
 * Turns a held resource of type Z into a held resource of type R.
 */
public interface ResourceTranscoder<Z, R> {
    IntRef<R> transcode(IntRef<Z> intRef, Options options);
}
