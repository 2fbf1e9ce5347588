/*
 * Implements RequestHandler by handing each request to the NetworkManager for the stored context.
 * getResponse and enqueue go through sendRequest, while getCachedResponse and execute go through
 * performRequest. enqueue and execute call their callback on the calling thread only after the
 * request returns, so they block like the synchronous methods.
 */
package app.location6;

import android.content.Context;
import android.util.Log;

import app.download.HttpRequest;
import app.download.RequestHandler;
import app.gateway.Gateway.GatewayCallback;
import app.request.RequestData;
import app.state.HttpResponse;

public final class NetImpl implements RequestHandler {
    private static final String TAG = "NetImpl";

    public final Context context;

    public NetImpl(Context context) {
        this.context = context;
    }

    @Override
    public final HttpResponse getResponse(HttpRequest request) {
        // The manager is looked up again on every call rather than kept in a field.
        NetworkManager manager = NetworkManager.getInstance(context);
        return manager.sendRequest(request);
    }

    @Override
    public final void enqueue(HttpRequest request, GatewayCallback callback) {
        NetworkManager manager = NetworkManager.getInstance(context);
        HttpResponse response = manager.sendRequest(request);
        // The callback gets the original request along with its response.
        callback.onResponse(response, request);
    }

    @Override
    public final HttpResponse getCachedResponse(HttpRequest request) {
        NetworkManager manager = NetworkManager.getInstance(context);
        return manager.performRequest(request);
    }

    @Override
    public final void execute(HttpRequest request,
                              RequestHandler.ResponseCallback callback) {
        NetworkManager manager = NetworkManager.getInstance(context);
        HttpResponse response = manager.performRequest(request);
        callback.onResponse(response, request);
    }

    @Override
    public final void cancel(RequestData requestData) {
        // Only logs; no request is stopped.
        Log.d(TAG, "cancelRequest");
    }
}
