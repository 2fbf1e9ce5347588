package app.download;

import app.state.HttpResponse;

/**
 * Executes {@link HttpRequest}s and returns or delivers their responses.
 */
public interface RequestHandler {
    /**
     * Receives the response of a request started with {@link #execute(HttpRequest, ResponseCallback)}.
     */
    interface ResponseCallback {
        void onResponse(HttpResponse response, HttpRequest request);
    }

    /**
     * Takes the request to cancel (the cloud location's RequestData is one).
     */
    void cancel(HttpRequest request);

    void enqueue(HttpRequest request, ResponseCallback callback);

    void execute(HttpRequest request, ResponseCallback callback);

    HttpResponse getCachedResponse(HttpRequest request);

    /**
     * Blocking call; download tasks run it on their own thread and treat null as no response.
     */
    HttpResponse getResponse(HttpRequest request);
}
