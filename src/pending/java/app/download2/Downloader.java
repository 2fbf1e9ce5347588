package app.download2;

import ir.RealCall;
import wf.DownloadListener;

/**
 * Starts a download of url into downloadPath/fileName and reports through the listener.
 */
public interface Downloader {

    RealCall startDownload(String url, String fileName, String downloadPath, DownloadListener downloadListener);
}
