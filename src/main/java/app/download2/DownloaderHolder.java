/*
 * Holds one shared Downloader, an HttpDownloader created by DownloaderInitializer on the first
 * getInstance call and reused afterwards.
 */
package app.download2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DownloaderHolder {

    public static final Lazy<Downloader> lazyDownloader = LazyKt.lazy(DownloaderInitializer.INSTANCE);

    public static final synchronized Downloader getInstance() {
        return (Downloader) lazyDownloader.getValue();
    }
}
