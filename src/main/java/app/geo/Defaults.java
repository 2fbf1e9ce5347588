package app.geo;

import android.os.Handler;

public final class Defaults {
    public static final int DEFAULT_MODE = 0;

    // A handler is created when the class is loaded but not kept.
    static {
        // Handler() binds to the loading thread's Looper, so loading this class on a thread
        // without a Looper throws.
        new Handler();
    }
}
