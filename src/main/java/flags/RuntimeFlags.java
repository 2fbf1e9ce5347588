package flags;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import location.SdkContext;

/**
 * The network state the upload scheduler works by: level 0 without a usable connection, 1 on a
 * metered (mobile) network, 2 on an unmetered one (Wi-Fi, Ethernet). A batch is taken at a level
 * and skipped if the level has dropped below it by the time it is sent.
 */
public final class RuntimeFlags {
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_METERED = 1;
    public static final int LEVEL_UNMETERED = 2;

    private final int level;

    public RuntimeFlags(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /** Reads the current connection through the stack's application context (level 0 before it is set). */
    public static RuntimeFlags current() {
        Context context = SdkContext.appContext;
        if (context == null) {
            return new RuntimeFlags(LEVEL_NONE);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return new RuntimeFlags(LEVEL_NONE);
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return new RuntimeFlags(LEVEL_NONE);
        }
        return new RuntimeFlags(caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ? LEVEL_UNMETERED : LEVEL_METERED);
    }
}
