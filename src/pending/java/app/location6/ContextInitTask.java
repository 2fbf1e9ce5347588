/*
 * Background task that initializes and then loads ConfigHolder with the Context it was given.
 */
package app.location6;

import android.content.Context;

public final class ContextInitTask extends BackgroundTask {
    public final Context context;

    public ContextInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void runInit() {
        final String TAG = ConfigHolder.TAG;
        // Any throwable from preload is swallowed, so the ConfigHolder steps still run.
        try {
            ConfigLoader.preload();
        } catch (Throwable e) {
        }
        Context context = this.context;
        ConfigHolder.init(context);
        ConfigHolder.load(context);
    }
}
