package app.collect;

/**
 * The location stack's collection settings; TimeConfig is the time part that a collector hands to
 * the track builder it owns.
 */
public final class CollectionConfig {
    private CollectionConfig() {
    }

    public static final class TimeConfig {
    }
}
