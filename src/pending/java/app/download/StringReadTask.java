package app.download;

import androidx.appcompat.widget.l_2;

import app.core.CoroutineLauncher;

import app.download.DownloadCallbacks.StringCallback;

import app.loader.TextLoadCallback;

import app.state.HttpResponse;

import java.io.InputStream;

/**
 * Reads the body of {@link #request} as text and passes it to {@link #callback} together with a
 * status code: 1 done, 4 no response, 5 no response body, 6 HTTP status of 400 or more, 7 exception.
 */
public final class StringReadTask implements Runnable {
    public final StringCallback callback;
    public final HttpRequest request;

    @Override
    public final void run() {
        int status;
        InputStream inputStream = null;
        String result = "";
        try {
            // Throws on a null callback before the request, giving status 7.
            callback.getClass();
            // Forces a network fetch instead of a cached body.
            request.useCache = false;
            HttpResponse res = CoroutineLauncher.getNetworkClient().getResponse(request);
            if (res != null) {
                int statuscode = res.statusCode;
                if (statuscode < 400) {
                    inputStream = (InputStream) res.bodyLog;
                    if (inputStream != null) {
                        // Any 2xx or 3xx body is read, unlike DownloadTask, which needs exactly
                        // 200.
                        result = l_2.I(inputStream);
                        status = 1;
                    } else {
                        status = 5;
                    }
                } else {
                    status = 6;
                }
            } else {
                status = 4;
            }
        } catch (Throwable th) {
            status = 7;
        }
        // Runs on every path, so the body stream is closed even after an exception.
        l_2.y(inputStream);
        // On failure the result is the empty string it started as.
        callback.onResult(status, result);
    }

    public StringReadTask(TextLoadCallback cb, HttpRequest req) {
        callback = cb;
        request = req;
    }
}
