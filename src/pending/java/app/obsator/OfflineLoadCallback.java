/*
 * Receives an application context and installs a handler wrapper built from it as the cache's
 * scheduler, which locate then uses to post writes off the caller thread.
 */
package app.obsator;

import location.SdkServices;
import threading.AppContext;
import scheduling.ContextCallback;
import app.thread.HandlerFactory;

public final class OfflineLoadCallback implements ContextCallback {
    public final OfflineLocationCache cache;

    public OfflineLoadCallback(OfflineLocationCache cache) {
        this.cache = cache;
    }

    @Override
    public final void onContext(AppContext looper) {
        cache.scheduler = SdkServices.handlerFactory.createHandlerWrapper(looper);
    }
}
