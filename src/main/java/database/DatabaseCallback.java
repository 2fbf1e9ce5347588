package database;

/**
 * Told when a SqlDatabase is created, opened, closed, upgraded or downgraded.
 */
public interface DatabaseCallback {

    void onCreate();

    default void onOpen() {
    }

    default void onClose() {
    }

    default void onUpgrade() {
    }

    default void onDowngrade() {
    }
}
