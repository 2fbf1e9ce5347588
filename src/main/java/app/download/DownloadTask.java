/*
 * Runs one HTTP GET through the shared network client and streams a 200 response body into the
 * file at path, replacing any existing file. It then reports a status code, the HTTP status and,
 * on success, the response ETag. The write and the later close both hold the lock of the given
 * DownloadCallbacks, so tasks that share one DownloadCallbacks never write or close their files at
 * the same time. A ResultCallback is reported through onStatus and also gets conditional-request
 * handling; any other ErrorCallback is reported through onError.
 */
package app.download;

import okhttp3.internal.Util;

import location.SdkServices;

import app.download.DownloadCallbacks.ErrorCallback;
import app.download.DownloadCallbacks.ResultCallback;

import app.state.HttpResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Downloads the body of {@link #request} into the file at {@link #path} and reports the outcome to
 * {@link #callback}.
 *
 * <p>Status codes: 1 done (also for 304 when a {@link ResultCallback} is used), 2 the existing file
 * could not be deleted, 3 the written size differs from {@code Content-Length}, 4 no response,
 * 5 no response body, 6 HTTP status of 400 or more, 7 exception, 8 HTTP status other than 200.</p>
 */
public final class DownloadTask implements Runnable {
    public final DownloadCallbacks callbacks;
    public final HttpRequest request;
    public final String path;
    public final ErrorCallback callback;

    @Override
    public final void run() {
        ResultCallback resultCallback;
        InputStream responseStream = null;
        int statusCode = 0;
        BufferedOutputStream fileStream = null;
        String etag = "";
        int status;
        Throwable error = null;
        // Only a ResultCallback turns on ETag capture, 304 handling and the Content-Length check;
        // for a plain ErrorCallback a 304 falls through to status 8.
        if (callback instanceof ResultCallback) {
            resultCallback = (ResultCallback) callback;
        } else {
            resultCallback = null;
        }
        try {
            callback.getClass();
            // Forces a fresh network response so the body can be streamed rather than taken from a
            // cached copy.
            request.useCache = false;
            HttpResponse res = SdkServices.networkClient.getResponse(request);
            if (res != null) {
                statusCode = res.statusCode;
                if (statusCode >= 400) {
                    status = 6;
                } else {
                    long contentLength = 0L;
                    boolean notModified = false;
                    if (resultCallback != null) {
                        etag = res.getHeader("ETag");
                        notModified = statusCode == 304;
                        if (!notModified) {
                            try {
                                // A missing or non-numeric header falls back to 0, which turns off
                                // the size check below.
                                contentLength = Integer.parseInt(res.getHeader("Content-Length"));
                            } catch (Exception e) {
                                contentLength = 0L;
                            }
                        }
                    }
                    if (notModified) {
                        // the local copy is still current
                        status = 1;
                    } else {
                        responseStream = (InputStream) res.bodyLog;
                        if (responseStream == null) {
                            status = 5;
                        } else if (statusCode != 200) {
                            status = 8;
                        } else {
                            // The delete, write and length check run under the shared lock; the
                            // close after the try block takes the same lock again.
                            synchronized (callbacks.lock) {
                                File file = new File(path);
                                // If an existing file cannot be deleted, nothing is written and
                                // the old file stays in place.
                                if (file.exists() && !file.delete()) {
                                    status = 2;
                                } else {
                                    // The file is opened in append mode, but it was deleted just
                                    // before, so writing starts from an empty file.
                                    fileStream = new BufferedOutputStream(new FileOutputStream(file, true));
                                    byte[] buffer = new byte[4096];
                                    while (true) {
                                        int bytesRead = responseStream.read(buffer);
                                        if (bytesRead == -1) {
                                            break;
                                        }
                                        callback.getClass();
                                        fileStream.write(buffer, 0, bytesRead);
                                    }
                                    // Flushing before file.length() makes the measured size
                                    // include every buffered byte.
                                    fileStream.flush();
                                    long actualLength = file.length();
                                    // For example, with Content-Length 1024 and 1000 bytes on disk
                                    // the result is status 3; with no usable header the result is
                                    // always 1.
                                    if (contentLength > 0L && actualLength != contentLength) {
                                        status = 3;
                                    } else {
                                        status = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                status = 4;
            }
        } catch (Throwable th2) {
            status = 7;
            error = th2;
        }
        // Streams are closed on every path, including after an exception, before the callback is
        // told the outcome.
        synchronized (callbacks.lock) {
            if (fileStream != null) Util.closeQuietly(fileStream);
        }
        if (responseStream != null) Util.closeQuietly(responseStream);
        if (resultCallback != null) {
            // The ETag is passed only with status 1; every other status gets an empty string, so a
            // failed download never hands back an ETag.
            resultCallback.onStatus(status, statusCode, status == 1 ? etag : "", error);
        } else {
            callback.onError(status, statusCode, error);
        }
    }

    public DownloadTask(DownloadCallbacks callbacks, ErrorCallback callback, HttpRequest req, String fileName) {
        this.callbacks = callbacks;
        this.callback = callback;
        request = req;
        path = fileName;
    }
}
