/*
 * Callback contract for a download: start, progress updates, then success with a path, or an
 * error.
 */
package app.network;

public interface DownloadCallback {
    void start();

    void onProgress(float progress);

    void onSuccess(String path);

    void onError(Exception e);
}
