/*
 * Starts downloading a URL into a named file, returning the HTTP call.
 */
package app.download2;

import okhttp3.internal.connection.RealCall;

public interface Downloader {

    RealCall startDownload(String url, String fileName, String downloadPath, DownloadListener downloadListener);
}
