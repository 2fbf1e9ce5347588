/*
 * Receives the HTTP response for one probe and passes its response item to the batch gate, unless
 * the timeout for that URL has already fired.
 */
package probe;

import app.cache.CacheItem;

import http.ResponseParser;

import java.util.Objects;

import org.json.JSONObject;

import response.ResponseInfo;

public final class ProbeListener implements ResponseParser.Listener {
    public final boolean[] done;
    public final ProbeRegistry.ResultCallback callback;

    public ProbeListener(boolean[] done, String url, CompletionGate callback) {
        this.done = done;
        this.callback = callback;
    }

    @Override
    public void onComplete(ResponseInfo err, CacheItem out, JSONObject parsedData) {
        // The lock on the done array shared with TimeoutTask makes the check-and-set atomic, so
        // only one side reports.
        synchronized (done) {
            if (done[0]) return;
            done[0] = true;
        }
        Objects.toString(err);
        callback.onResult(out);
    }
}
