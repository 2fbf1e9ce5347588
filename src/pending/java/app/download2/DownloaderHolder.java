package app.download2;

import wp.j_2;

/**
 * Process-wide holder for one lazily created Downloader.
 */
public final class DownloaderHolder {

    public static final j_2<Downloader> lazyDownloader = new j_2<>(DownloaderInitializer.INSTANCE);

    /**
     * Synchronized so concurrent first callers go through one lazy initialisation.
     */
    public static final synchronized Downloader getInstance() {
        return (Downloader) lazyDownloader.getValue();
    }
}
