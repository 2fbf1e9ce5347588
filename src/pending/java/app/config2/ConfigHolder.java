/*
 * Keeps one process-wide ScanConfig in a static field and serves its settings through the
 * ConfigSource provider PROVIDER. Every getter reads the field again on each call, so replacing
 * config takes effect immediately, and while it is null each getter returns a fixed fallback equal
 * to the matching default in ScanConfig's constructor.
 */
package app.config2;

import app.compose.ConfigSource;

public final class ConfigHolder
{

    /**
     * Null until assigned; null makes every provider getter fall back to its built-in default.
     */
    public static ScanConfig config;
    public static ConfigStore configSource;
    public static final ConfigProvider PROVIDER = new ConfigProvider();

    public static final class ConfigProvider
        implements ConfigSource
    {

        @Override
        public final boolean isEnabled()
        {
            // Each getter copies the static into a local first, so a concurrent reassignment
            // cannot slip between the null check and the field read.
            ScanConfig cfg = config;
            // A missing config counts as enabled, while the other boolean settings default to
            // false.
            return cfg == null || cfg.enabled;
        }

        @Override
        public final long getLastUpdate()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.lastUpdate : 0L;
        }

        @Override
        public final boolean isLocationAllowed()
        {
            ScanConfig cfg = config;
            return cfg != null && cfg.locationAllowed;
        }

        @Override
        public final int getTimeout()
        {
            ScanConfig cfg = config;
            // These fallback numbers mirror the defaults in ScanConfig's constructor; changing one
            // without the other makes behaviour depend on whether config has been set.
            return cfg != null ? cfg.timeout : 6;
        }

        @Override
        public final int getMinWindow()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.minWindow : 8;
        }

        @Override
        public final int getMaxRetry()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.maxRetry : 10;
        }

        @Override
        public final boolean isOfflineLogEnabled()
        {
            ScanConfig cfg = config;
            return cfg != null && cfg.offlineLogEnabled;
        }

        @Override
        public final boolean isLogEnabled()
        {
            ScanConfig cfg = config;
            return cfg != null && cfg.logEnabled;
        }

        @Override
        public final int getMinRssi()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.minRssi : 5;
        }

        @Override
        public final float getRadius()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.radius : 1000F;
        }

        @Override
        public final int getCageTime()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.cageTime : 60;
        }

        @Override
        public final int getWageTime()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.wageTime : 16;
        }

        @Override
        public final int getBatchSize()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.batchSize : 100;
        }

        @Override
        public final float getDecay()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.decay : 0.95F;
        }

        @Override
        public final int getSampleCount()
        {
            ScanConfig cfg = config;
            return cfg != null ? cfg.sampleCount : 100;
        }
    }

}
