package app.config;

/**
 * The location stack's switches from its cloud configuration: whether GNSS fences are kept in a
 * version subfolder (fenceEnabled) and the base URL they are downloaded from (fenceTag; empty
 * means no fence data is loaded); featureFlags, the feature indices of the last decision-tree
 * model loaded.
 */
public final class AppGlobalState {
    public static volatile boolean fenceEnabled;
    public static volatile String fenceTag = "";
    public static volatile int[] featureFlags;

    private AppGlobalState() {
    }
}
