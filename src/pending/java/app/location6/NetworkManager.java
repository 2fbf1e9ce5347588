/*
 * Sends the SDK's HTTP requests and turns the replies into HttpResponse objects. getInstance
 * builds one manager on its first call. Its constructor runs HttpsSettings.init and prepares the
 * shared NetworkExecutor and its thread pool. sendRequest and performRequest follow one path:
 * choose a builder by URL kind, fill and sign a NetworkRequest, run it, turn a NetworkException
 * into status and length, then pass everything to buildResponse. buildResponse scans the body for
 * authentication failures or HTML pages, reports them through LocationService, decrypts bodies of
 * encrypted requests and fills the result.
 */
package app.location6;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.ServerUrlUtils;

import com.amap.location.support.bean.location.AmapLocation;

import app.common.Constants;
import app.common.DebugLog;
import app.common.GzipUtils;
import app.crypto.CryptoUtils;
import app.download.HttpRequest;
import app.state.HttpResponse;
import app.text.StringUtils;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class NetworkManager {

    /**
     * Static and set only by getInstance.
     */
    public static NetworkManager instance;
    public Context context;
    /**
     * Copied into every NetworkRequest built here; starts at 30000.
     */
    public int timeoutMs;
    /**
     * The two signing builders set protocol 2 when true and 1 when false; buildLegacyRequest sets
     * none.
     */
    public boolean useHttps;
    /**
     * Filled only in the status-0 branch of buildResponse and emptied there after its report; one
     * buffer serves every call on this manager.
     */
    public final StringBuilder errorBuffer;
    public NetworkExecutor executor;

    /**
     * 单例模式
     */
    public static NetworkManager getInstance(Context context) {
        // No lock here; the first call's context is kept, and later contexts are ignored once
        // instance is set.
        if (instance == null) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    public NetworkManager(Context context) {
        this.executor = null;
        this.context = null;
        this.timeoutMs = 30000;
        this.useHttps = false;
        this.errorBuffer = new StringBuilder();
        // Only the application context is kept; a null context throws NullPointerException here.
        this.context = context.getApplicationContext();

        try {
            // Errors from HTTPS setup are swallowed so the manager is still built.
            HttpsSettings.Holder.INSTANCE.init(this.context);
        } catch (Throwable e) {

        }

        // Locks the NetworkExecutor class, creating the executor if absent, or giving an existing
        // one without a pool a new thread pool.
        synchronized (NetworkExecutor.class) {
            try {
                if (NetworkExecutor.instance == null) {
                    NetworkExecutor.instance = new NetworkExecutor();
                } else if (NetworkExecutor.instance.threadPool == null) {
                    NamedThreadFactory.ThreadFactoryBuilder builder = new NamedThreadFactory.ThreadFactoryBuilder();
                    builder.namePattern = "amap-netmanger-threadpool-%d";
                    NamedThreadFactory threadFactory = builder.build();
                    NetworkExecutor.instance.threadPool = new ThreadPoolWrapper(threadFactory);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Assigned even after a caught error, so executor can be null if creation threw.
            this.executor = NetworkExecutor.instance;
        }
    }

    public final HttpResponse sendRequest(HttpRequest oreq) {
        // A null request yields null rather than an HttpResponse.
        if (oreq == null) {
            return null;
        }
        // Server URLs get a primary and a backup domain (indexes 0 and 1) and signed headers;
        // other URLs go through buildLegacyRequest unsigned.
        boolean isAutoLocation = ServerUrlUtils.isServerUrl(oreq.url);
        Context context = this.context;
        int statusCode = 200;
        int contentLength = 0;
        NetworkResponse netresp = null;
        NetworkException exception = null;
        NetworkRequest nreq = null;
        if (isAutoLocation) {
            String firstDomain = ServerUrlUtils.resolveUrl(context, 0, oreq.url);
            String backupDomain = ServerUrlUtils.resolveUrl(context, 1, oreq.url);
            // This URL check picks between the encrypted builder, which sets encr=1 so
            // buildResponse later decrypts the reply, and the plain builder, which signs the URL
            // query.
            if (oreq.url.contains("")) {
                nreq = buildEncryptedRequest(this.context, firstDomain, backupDomain,
                        oreq.headers, oreq.body);
            } else {
                nreq = buildPlainRequest(this.context, firstDomain, backupDomain,
                        oreq.headers, oreq.body);
            }
        } else {
            nreq = buildLegacyRequest(oreq.url, oreq.headers, oreq.body);
        }
        try {
            // The getClass call only makes a null executor throw before the static execute call.
            this.executor.getClass();
            netresp = NetworkExecutor.execute(nreq);
        } catch (NetworkException e) {
            exception = e;
            logNetError(e);
            contentLength = e.contentLength;
            statusCode = e.statusCode;
        }
        // Runs even after a failed call, with a null response, so the failure is still reported.
        return buildResponse(oreq, nreq, netresp, statusCode, contentLength, exception);
    }

    /**
     * Inspects the body and reports problems first, then decrypts encrypted bodies, then copies
     * them into the result. The scan therefore sees bytes that may be ungzipped but are not yet
     * decrypted.
     */
    public final HttpResponse buildResponse(HttpRequest request, NetworkRequest networkRequest, NetworkResponse response,
                                            int statusCode, int contentLength, NetworkException exception) {
        StringBuilder errorBuffer = this.errorBuffer;
        AmapLocation location = new AmapLocation("NULL", -1, -999);
        Context context = this.context;
        Throwable failure = null;

        // A missing or empty body skips the scan and is reported with reason 4.
        if (response != null && response.body != null && response.body.length != 0) {
            try {
                Map<String, String> requestHeaders;
                String gzipped;
                // Gzip is decided by the request's gzipped header; only the value "1" triggers
                // ungzip.
                if (networkRequest != null && (requestHeaders = networkRequest.headers) != null) {
                    gzipped = requestHeaders.get("gzipped");
                } else {
                    gzipped = "";
                }

                byte[] unzipped;
                if (TextUtils.equals(gzipped, "1")) {
                    unzipped = GzipUtils.ungzip(response.body);
                } else {
                    unzipped = null;
                }

                // If ungzip returns null or was skipped, the raw body is decoded as UTF-8.
                byte[] content = unzipped == null ? response.body : unzipped;
                String text = new String(content, "UTF-8");
                // A plain text search decides the branch: only bodies containing "status":"0" are
                // parsed as JSON, and those with closing HTML tags are reported with reason 5.
                if (text.contains("\"status\":\"0\"")) {
                    StringBuffer detail = new StringBuffer();
                    // Detail collection is best effort: if the gsid header is absent, the lookup
                    // throws and the csid part is skipped, keeping what was already appended.
                    try {
                        detail.append("");
                        detail.append(DeviceIdentity.getDeviceId(context));
                        String gsid = response.headers.get("gsid").get(0);
                        if (!TextUtils.isEmpty(gsid)) {
                            detail.append("#gsid#");
                            detail.append(gsid);
                        }
                        String csid = response.csid;
                        if (!TextUtils.isEmpty(csid)) {
                            detail.append("#csid#" + csid);
                        }
                    } catch (Throwable e) {
                    }

                    boolean authFailed = false;
                    String info = null;
                    String infocode = null;
                    String requestInfo = null;
                    try {
                        JSONObject object = new JSONObject(text);
                        // Missing status or info adds a note but does not stop here; getString
                        // then throws, and the catch adds a second note.
                        if (!object.has("status") || !object.has("info")) {
                            errorBuffer.append("json is error:");
                            errorBuffer.append(text);
                            errorBuffer.append(detail);
                            errorBuffer.append("#0702");
                        }

                        String status = object.getString("status");
                        info = object.getString("info");
                        // infocode is required too; if it is absent the catch runs and authFailed
                        // stays false.
                        infocode = object.getString("infocode");
                        if ("0".equals(status)) {
                            errorBuffer.append("auth fail:");
                            errorBuffer.append(info);
                            errorBuffer.append(detail);
                            errorBuffer.append("#0701");
                            requestInfo = response.requestInfo;
                            ArrayList reportList = Constants.reportList;
                            authFailed = true;
                        }
                    } catch (Throwable e) {
                        errorBuffer.append("json exception error:");
                        errorBuffer.append(e.getMessage());
                        errorBuffer.append(detail);
                        errorBuffer.append("#0703");
                        DebugLog.error("parser", "paseAuthFailurJson", e);
                    }

                    // The auth failure report is sent only when parsing reached status "0", and
                    // its own errors are ignored.
                    if (authFailed) {
                        try {
                            ErrorLogger.reportAuthFailure(DebugLog.getContext(), "/mobile/binary", info, requestInfo, "", infocode);
                        } catch (Throwable e) {
                        }
                    }

                    // Example: an info of INVALID_USER_KEY is reported with reason 7; any other
                    // text, UNKNOWN_ERROR included, gives 8.
                    long reason;
                    if (text.contains("\"info\":\"INVALID_USER_KEY\"")) {
                        reason = 7L;
                    } else {
                        text.contains("\"info\":\"UNKNOWN_ERROR\"");
                        reason = 8L;
                    }
                    // Sends all accumulated buffer text; the buffer is then cleared so the next
                    // response starts empty.
                    LocationService.getInstance(context).report(location, reason, "open_error_cause", errorBuffer.toString());

                    if (errorBuffer.length() > 0) {
                        errorBuffer.delete(0, errorBuffer.length());
                    }
                } else if (text.contains("</body></html>")) {
                    LocationService.getInstance(context).report(location, 5L, "open_error_cause", "请求可能被劫持了#0502");
                }
            } catch (Throwable e) {
                // Any throwable from the scan, such as a failed ungzip, is kept and reported once
                // below with reason 4.
                failure = e;
            }
        } else {
            try {
                LocationService.getInstance(context).report(location, 4L, "open_error_cause", ErrorCodes.describe(""));
            } catch (Throwable e) {
                failure = e;
            }
        }

        if (failure != null) {
            LocationService.getInstance(context)
                    .report(location, 4L, "open_error_cause", "check response exception ex is" + failure.getMessage() + "#0403");
        }

        // Only requests that carried encr=1, which buildEncryptedRequest sets, are decrypted, and
        // the decrypted bytes replace response.body itself.
        Map<String, String> headers = networkRequest.headers;
        if (response != null && !headers.isEmpty() && "1".equals(headers.get("encr"))) {
            response.body = CryptoUtils.decrypt(response.body);
        }

        HttpResponse result = new HttpResponse(1);
        // useCache selects the target: the raw bytes go to headerLog, or a new stream goes to
        // bodyLog. Headers are copied only when a body exists.
        if (response != null && response.body != null) {
            if (request.useCache) {
                result.headerLog = response.body;
            } else {
                result.bodyLog = new ByteArrayInputStream(response.body);
            }

            result.headers = response.headers;
        }

        // Set even without a body: a failed call carries the exception's status, length and the
        // exception itself, while a successful one keeps 200 and 0.
        result.statusCode = statusCode;
        result.contentLength = contentLength;
        result.result = exception;
        return result;
    }

    /**
     * Adds agent, key, timestamp and signature headers into the caller's map in place, then fills
     * a request for the primary and backup URLs. Any throwable is swallowed, and the partly filled
     * request is returned, or null if construction failed.
     */
    public final NetworkRequest buildEncryptedRequest(Context context, String url, String backupUrl, Map<String, String> headers, byte[] body) {
        NetworkRequest request = null;
        try {
            request = new NetworkRequest();
            headers.put("User-Agent", "AMAP_Location_SDK_Android 11.2.100");
            headers.put("KEY", DeviceIdentity.getApiKey(context));
            String timestamp = SignUtils.newTimestamp();
            // Here the signature always covers key=<api key> with the timestamp, never the URL
            // query.
            String sign = SignUtils.sign(context, timestamp, "key=" + DeviceIdentity.getApiKey(context));
            headers.put("", timestamp);
            headers.put("scode", sign);
            // DebugLog.sdkVersion is parsed as a double: 5.3 or above adds one header, and a
            // non-numeric value throws into the catch, leaving the request without headers, url or
            // body.
            if (Double.valueOf(DebugLog.sdkVersion) >= 5.3D) {
                headers.put("", "openapi");
            }

            // This header is what later makes buildResponse decrypt the reply body.
            headers.put("encr", "1");
            request.headers = headers;
            request.url = url;
            request.backupUrl = backupUrl;
            request.body = body;
            request.proxy = StringUtils.getProxy(context);
            request.timeout = this.timeoutMs;
            request.setProtocol(this.useHttps ? 2 : 1);
        } catch (Throwable e) {
        }
        return request;
    }

    public final NetworkRequest buildPlainRequest(Context context, String url, String backupUrl, Map<String, String> headers, byte[] body) {
        NetworkRequest request = null;
        try {
            request = new NetworkRequest();
            headers.put("User-Agent", "AMAP_Location_SDK_Android 11.2.100");
            headers.put("KEY", DeviceIdentity.getApiKey(context));
            String timestamp = SignUtils.newTimestamp();
            String query;
            // Signs the normalised query of the decoded URL; an empty url, or a query that
            // normalises to empty, falls back to signing key=<api key>.
            if (!TextUtils.isEmpty(url)) {
                // A malformed URL throws into the catch after the caller's map has gained two
                // headers, returning a request with no fields filled.
                query = UrlUtils.normalizeQuery(new URL(URLDecoder.decode(url, "UTF-8")).getQuery());
            } else {
                query = "";
            }

            String sign = TextUtils.isEmpty(query)
                    ? SignUtils.sign(context, timestamp, "key=" + DeviceIdentity.getApiKey(context))
                    : SignUtils.sign(context, timestamp, query);
            headers.put("", timestamp);
            headers.put("scode", sign);
            request.headers = headers;
            request.url = url;
            request.backupUrl = backupUrl;
            request.body = body;
            request.proxy = StringUtils.getProxy(context);
            request.timeout = this.timeoutMs;
            request.setProtocol(this.useHttps ? 2 : 1);
        } catch (Throwable e) {
        }
        return request;
    }

    /**
     * 实际执行网络请求
     */
    public final HttpResponse performRequest(HttpRequest oreq) {
        // Same steps as sendRequest, except oreq is not null-checked and the call goes through
        // performNetworkCall to HttpClient.execute.
        boolean isAutoLocation = ServerUrlUtils.isServerUrl(oreq.url);
        Context context = this.context;
        int statusCode = 200;
        int contentLength = 0;
        NetworkResponse netresp = null;
        NetworkException exception = null;
        NetworkRequest nreq = null;
        if (isAutoLocation) {
            String firstDomain = ServerUrlUtils.resolveUrl(context, 0, oreq.url);
            String backupDomain = ServerUrlUtils.resolveUrl(context, 1, oreq.url);
            if (oreq.url.contains("")) {
                nreq = buildEncryptedRequest(this.context, firstDomain, backupDomain,
                        oreq.headers, oreq.body);
            } else {
                nreq = buildPlainRequest(this.context, firstDomain, backupDomain,
                        oreq.headers, oreq.body);
            }
        } else {
            nreq = buildLegacyRequest(oreq.url, oreq.headers, oreq.body);
        }
        try {
            netresp = performNetworkCall(nreq);
        } catch (NetworkException e) {
            exception = e;
            logNetError(e);
            contentLength = e.contentLength;
            statusCode = e.statusCode;
        }
        return buildResponse(oreq, nreq, netresp, statusCode, contentLength, exception);
    }

    /**
     * Used for non-server URLs: the URL doubles as its own backup, headers pass through unsigned,
     * and no protocol is set.
     */
    private NetworkRequest buildLegacyRequest(String url, Map<String, String> headers, byte[] body) {
        NetworkRequest nreq = null;
        try {
            nreq = new NetworkRequest();
            nreq.headers = headers;
            nreq.url = url;
            nreq.backupUrl = url;
            nreq.body = body;
            nreq.proxy = StringUtils.getProxy(this.context);
            nreq.timeout = this.timeoutMs;
        } catch (Throwable t) {

        }
        return nreq;
    }

    /**
     * Touches executor only so that a null executor throws before the static HttpClient call.
     */
    private NetworkResponse performNetworkCall(NetworkRequest nreq) throws NetworkException {
        this.executor.getClass();
        return HttpClient.execute(nreq);
    }

    /**
     * Writes the exception's status and error messages to the debug log under the NetworkManager
     * tag.
     */
    private void logNetError(NetworkException e) {

        Log.d("NetworkManager", "StatusMessage: " + e.statusMessage);
        Log.d("NetworkManager", "ErrorMessage: " + e.errorMessage);
    }
}
