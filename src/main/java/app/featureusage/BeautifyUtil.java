/*
 * Holds helpers for a beautify screen. getBeautifyDir() creates the AppConfig singleton on first
 * use and takes the application context from it. It then builds the "OneKeyBeautify" path under
 * that context's cache folder. A comparator sorts strings, and setFrameAspectRatio() sizes a frame
 * to a 3:4 width-to-height ratio.
 */
package app.featureusage;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easy.core.AppConfig;

import java.io.File;
import java.util.Comparator;

public final class BeautifyUtil {
    public static String getBeautifyDir() {
        if (AppConfig.instance == null) {
            // The second null check under the class lock stops two threads from each creating an
            // AppConfig.
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            }
        }
        AppConfig appConfig = AppConfig.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(appConfig);
        Context applicationContext = appConfig.getApplication().getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The base dir is the app's cache folder (external when mounted), as the storage helpers use.
        File baseDir = applicationContext.getExternalCacheDir();
        // getExternalCacheDir() returns null when shared storage is not available, so the internal
        // cache folder is used instead.
        if (baseDir == null) {
            baseDir = applicationContext.getCacheDir();
        }
        // Only the path is built; the folder itself is not created here.
        return baseDir.getAbsolutePath().concat("/OneKeyBeautify");
    }

    /**
     * Casts both arguments to String and uses natural lexicographic order; a non-String argument
     * throws ClassCastException.
     */
    public static final class StringComparator implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object t, Object t1) {
            return ((String) t).compareTo((String) t1);
        }
    }

    public static void setFrameAspectRatio(FrameLayout frameLayout, int i) {
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.width = i;
        // Height is width times 4/3 with integer division: width 300 gives 400, and width 301
        // gives 1204/3 = 401.
        layoutParams.height = (i * 4) / 3;
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.requestLayout();
    }
}
