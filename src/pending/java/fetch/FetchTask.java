/*
 * Runs one HttpRequest with caching turned off and reports a result code and the body text to the
 * callback: 4 for no response, 6 for status 400 or above, 5 for a missing body stream, 1 when the
 * body was read, and 7 when anything throws. The text stays "" except in the 1 case.
 */
package fetch;

import androidx.appcompat.widget.l_2;
import app.download.HttpRequest;
import app.state.HttpResponse;
import core.CoroutineLauncher;

import java.io.InputStream;

public final class FetchTask implements Runnable {
    public final FetchManager.Callback callback;
    public final HttpRequest request;

    public FetchTask(FetchManager.Callback callback, HttpRequest request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        HttpRequest req = request;
        FetchManager.Callback cb = callback;
        InputStream inputStream = null;
        String responseData = "";
        int resultCode;
        try {
            cb.getClass();
            req.useCache = false;
            HttpResponse response = CoroutineLauncher.getHttpClient().execute(req);
            if (response == null) {
                resultCode = 4;
            } else if (response.statusCode >= 400) {
                resultCode = 6;
            } else {
                inputStream = (InputStream) response.bodyLog;
                if (inputStream != null) {
                    responseData = l_2.I(inputStream);
                    resultCode = 1;
                } else {
                    resultCode = 5;
                }
            }
        } catch (Throwable t) {
            // inputStream is non-null here only if the throw came after it was taken from the
            // response, for example while l_2.I ran.
            l_2.y(inputStream);
            cb.onResult(7, responseData);
            return;
        }
        // the stream is only closed once the response body was looked up
        if (resultCode == 1 || resultCode == 5) {
            l_2.y(inputStream);
        }
        cb.onResult(resultCode, responseData);
    }
}
