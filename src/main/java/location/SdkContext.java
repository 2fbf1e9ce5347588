package location;

import android.content.Context;

import threading.AppContext;

/**
 * Process-wide context of the location stack: InitThread sets the fields when the stack starts
 * (context as given, appContext its application context, scheduler its own looper); all stay
 * null until then.
 */
public final class SdkContext {
    /** The application context, for system services, permissions and the package name. */
    public static volatile Context appContext;
    /** The context InitThread was started with. */
    public static volatile Context context;
    /** The looper of the stack's work thread (InitThread), for handlers that must run there. */
    public static volatile AppContext scheduler;

    private SdkContext() {
    }
}
