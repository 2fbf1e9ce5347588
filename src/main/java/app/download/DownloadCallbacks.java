package app.download;

/**
 * Callback types used by the download tasks. {@link #lock} guards writing and closing of downloaded files.
 */
public final class DownloadCallbacks {
    /**
     * Receives the status code and HTTP status of a finished {@link DownloadTask}.
     */
    public abstract static class ErrorCallback {
        /**
         * Arguments are the task status, the HTTP status (0 if none was received) and the caught
         * exception or null.
         */
        public abstract void onError(int status, int statusCode, Throwable th);
    }

    /**
     * Receives the status code and body text of a finished {@link StringReadTask}.
     */
    public abstract static class StringCallback {
        public abstract void onResult(int status, String body);
    }

    /**
     * Download callback that is also given the ETag of a successful response. When set, a
     * {@link DownloadTask} reports through {@link #onStatus(int, int, String, Throwable)}.
     */
    public abstract static class ResultCallback extends ErrorCallback {
        public abstract void onStatus(int status, int statusCode, String etag, Throwable th);
    }

    /**
     * One lock per instance. Only tasks built with the same instance exclude each other.
     */
    public final Object lock = new Object();
}
