/*
 * Describes a source of root view settings, each read through its own getter, plus prepare,
 * refresh and release hooks. Companion.createState drives a source through one full cycle and
 * packs the readings into a RootViewConfig. Its other helpers read defaults from the shared
 * AppConfig instance and create that instance on first use.
 */
package app.compose;

import com.easy.core.AppConfig;

public interface ConfigSource {

    void prepare();


    int getDensity();

    HeaderSpec getMode();

    boolean isDebug();

    boolean isLandscape();

    boolean enabled();

    void refresh();

    void release();

    ContentSpec.LambdaContentSpec getOrientation();

    int getScreenWidth();

    ComposeDimensSpec getDimensSpec();

    int getBaseWidth();

    RootViewConfig getState();

    public static final class Companion {
        public static RootViewConfig createState(ConfigSource source) {
            // prepare runs before any getter, and refresh then release run only after every value
            // has been read, so a source may set up and tear down around the reads.
            source.prepare();
            int screenWidth = source.getScreenWidth();
            boolean debug = source.isDebug();
            int density = source.getDensity();
            int baseWidth = source.getBaseWidth();
            boolean landscape = source.isLandscape();
            HeaderSpec mode = source.getMode();
            ContentSpec.LambdaContentSpec orientation = source.getOrientation();
            ComposeDimensSpec dimensSpec = source.getDimensSpec();
            source.refresh();
            source.release();

            // The leading 1 and the trailing true and false are the same for every source; only
            // the middle values come from it.
            return new RootViewConfig(
                    1,
                    screenWidth,
                    debug,
                    density,
                    baseWidth,
                    landscape,
                    mode,
                    orientation,
                    dimensSpec,
                    true,
                    false
            );
        }

        public static int getDefaultDensity() {
            if (AppConfig.instance == null) {
                // The check is repeated under the class lock, so a thread that waited on the lock
                // keeps the instance another thread just created instead of making a second one;
                // the two helpers below repeat the same pattern.
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig config = AppConfig.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(config);
            return config.columnCount;
        }

        public static int getDefaultWidth() {
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig config = AppConfig.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(config);
            return config.statusBarColor;
        }

        public static ComposeDimensSpec getDefaultSpec() {
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig config = AppConfig.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(config);
            return config.config;
        }
    }
}
