/*
 * Names every thread it creates UploadController, for the scheduler's upload executor.
 */
package upload2;

import java.util.concurrent.ThreadFactory;

public final class UploadThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(final Runnable r) {
        return new Thread(r, "UploadController");
    }
}
