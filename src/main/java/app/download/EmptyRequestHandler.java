package app.download;

import app.state.HttpResponse;

/**
 * No-op implementation of {@link RequestHandler}: every method does nothing and returns {@code null}.
 */
public final class EmptyRequestHandler implements RequestHandler {

    @Override
    public final void execute(HttpRequest req, ResponseCallback cb) {
    }

    @Override
    public final HttpResponse getResponse(HttpRequest req) {
        // Callers that need a response get null here and must handle it; no request is ever sent.
        return null;
    }

    @Override
    public final void cancel(HttpRequest data) {
    }

    @Override
    public final void enqueue(HttpRequest req, ResponseCallback cb) {
    }

    @Override
    public final HttpResponse getCachedResponse(HttpRequest req) {
        return null;
    }
}
