/*
 * Builds a link request as nested JSON, signals the cached StateCallback with state CT3, and keeps
 * a lazily created LinkRequester singleton.
 */
package gnss.rtk;

import app.callback.StateCallback;

import geo.GeoUtils;

import org.json.JSONObject;

public final class LinkRequester {

    public static void sendRequest(int i) {
        // With no cached listener nothing is built or signalled.
        if (GeoUtils.cachedListener == null) {
            return;
        }
        try {
            // 子数据
            JSONObject sdkRequestInfo = new JSONObject();
            sdkRequestInfo.put("requestType", 0);

            // The request id is the current wall-clock time in milliseconds as text, so two
            // requests in the same millisecond share an id.
            sdkRequestInfo.put("requestID", String.valueOf(System.currentTimeMillis()));

            sdkRequestInfo.put("linkType", -1);

            sdkRequestInfo.put("ext", String.valueOf(i));

            JSONObject requestUpper = new JSONObject();
            requestUpper.put("sdkRequestInfo", sdkRequestInfo);

            JSONObject requestBase = new JSONObject();
            requestBase.put("Links", requestUpper.toString());

            ((StateCallback) GeoUtils.cachedListener).notifyState("CT3", -1L);
        } catch (Exception e) {
            // ignore
        }
    }

    public static volatile LinkRequester instance;

    public static final Object lock = new Object();

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static LinkRequester getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LinkRequester();
                }
            }
        }
        return instance;
    }

}
