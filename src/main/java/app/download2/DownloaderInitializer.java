/*
 * Factory for a Kotlin lazy: each invoke builds a new HttpDownloader, and DownloaderHolder passes
 * the stateless shared INSTANCE to lazy.
 */
package app.download2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DownloaderInitializer extends Lambda implements Function0 {
    public static final DownloaderInitializer INSTANCE = new DownloaderInitializer();

    public DownloaderInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HttpDownloader();
    }
}
