package sdk;

import android.content.Context;

import com.easy.core.AppConfig;
import com.milaren.asp.App;

/**
 * Starts the app's deferred SDKs (crash report, Qiniu upload manager, Umeng; App.lazyInitSdk) for
 * the search-by-image screens, which upload the picture.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    /** Runs App.lazyInitSdk for the application of context; it runs only once per process. */
    public static void initialize(Context context) {
        Context application = context.getApplicationContext();
        if (application instanceof App) {
            ((App) application).lazyInitSdk();
        }
    }

    /** initialize with the application AppConfig holds, for callers without a context. */
    public static void prepare() {
        AppConfig config = AppConfig.instance;
        if (config != null) {
            initialize(config.getApplication());
        }
    }
}
