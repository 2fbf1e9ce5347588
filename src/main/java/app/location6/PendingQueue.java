/*
 * Lazily creates one shared PendingQueue holding a public item list and a counter.
 */
package app.location6;

import java.util.ArrayList;

public final class PendingQueue {

    public static volatile PendingQueue instance;
    public final ArrayList<Object> items = new ArrayList<>();
    public int count = 0;

    public static PendingQueue getInstance() {
        // Double-checked locking on the volatile field creates the instance at most once across
        // threads.
        if (instance == null) {
            synchronized (PendingQueue.class) {
                if (instance == null) {
                    instance = new PendingQueue();
                }
            }
        }
        return instance;
    }
}
