package location;

import android.content.Context;

/**
 * Process-wide context of the location stack: InitThread sets both fields when the stack starts
 * (context as given, appContext its application context); both stay null until then.
 */
public final class SdkContext {
    /** The application context, for system services, permissions and the package name. */
    public static volatile Context appContext;
    /** The context InitThread was started with. */
    public static volatile Context context;

    private SdkContext() {
    }
}
