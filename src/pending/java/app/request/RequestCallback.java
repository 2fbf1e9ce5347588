/*
 * Turns the outcome of an HTTP exchange into a call to one of two abstract hooks. The finish
 * listener is told first. A status of 0 with a parsed location then goes to onResponse. Every
 * other case goes to onError, with −98 when no location was parsed, −99 when there is no response,
 * or otherwise the response's own status.
 */
package app.request;

import app.download.HttpRequest;
import app.download.RequestHandler;
import app.location2.CachedLocation;
import app.state.HttpResponse;
import event.EventLogger;
import util.StringUtils;

/**
 * Service响应和响应错误处理（通信结束后根据响应结果走不同的逻辑
 */
public abstract class RequestCallback implements RequestHandler.ResponseCallback {

    /** 请求结束时需要通知的对象 */
    public ErrorCodes callback;

    /**
     * The listener hears about every finished RequestData, on success and on failure alike, before
     * any parsing takes place.
     */
    @Override
    public final void onResponse(HttpResponse response, HttpRequest request) {

        // A request that is not a RequestData is passed to both hooks as null.
        RequestData requestData = (request instanceof RequestData) ? (RequestData) request : null;
        if (callback != null && requestData != null) {
            callback.onRequestFinished(requestData);
        }

        Exception content = null;
        int result;

        if (response != null) {
            // The response result is cast to Exception and handed to onError unchanged, so it may
            // be null.
            content = (Exception) response.result;
            result = response.statusCode;
            if (result == 0) {
                ResponseParser parse = new ResponseParser(response);
                CachedLocation cl = parse.location;

                if (null != cl) {
                    if (requestData != null && !StringUtils.isEmpty(requestData.requestId)) {
                        // The server trace id is stamped only when the request carries a non-empty
                        // request id.
                        cl.serverTraceId = requestData.requestId;
                    }
                    EventLogger.DEFAULT.log("nlls");
                    onResponse(requestData, parse);
                    return;
                }

                // 响应中没有解析出位置
                result = -98;
            }
        } else {
            // Without a response, onError receives a null exception and −99.
            result = -99;
        }

        onError(content, result, requestData);
    }

    /**
     * 请求响应成功
     * @param request
     * @param result
     */
    protected abstract void onResponse(RequestData request, ResponseParser result);

    /**
     * 请求响应失败
     * @param content
     * @param errorStatus
     * @param requestData
     */
    public abstract void onError(Exception content, int errorStatus, RequestData requestData);
}
