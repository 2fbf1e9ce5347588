package app.download2;

/**
 * Progress and result callbacks of one {@link Downloader#startDownload} call (invoked on OkHttp's
 * dispatcher threads). onError may get null when the response itself was unusable.
 */
public interface DownloadListener {
    void start();

    /** Fraction downloaded so far, 0..1. */
    void onProgress(float progress);

    /** The file is complete at filePath. */
    void onComplete(String filePath);

    void onError(Exception e);
}
