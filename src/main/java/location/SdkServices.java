package location;

import app.thread.HandlerFactory;

/**
 * Singletons of the location stack that InitThread creates when the stack starts; null until then.
 * handlerFactory makes the schedulers and handlers the stack's parts run on.
 */
public final class SdkServices {
    public static volatile HandlerFactory handlerFactory;

    private SdkServices() {
    }
}
