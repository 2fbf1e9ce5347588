package config;

/**
 * Where the location stack's parts find its shared services.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    /** The cloud configuration every part reads. */
    public static final class ConfigAccessor {
        public static final ConfigReader config = new ConfigReader();

        private ConfigAccessor() {
        }
    }
}
