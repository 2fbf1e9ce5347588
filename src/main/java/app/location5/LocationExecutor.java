package app.location5;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The location stack's worker pool for its short background jobs (downloads, fetches, platform
 * callbacks such as the cell info update), on daemon threads.
 */
public final class LocationExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "LocationExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private LocationExecutor() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
