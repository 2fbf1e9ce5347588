/*
 * Runnable asking the cell source whether it is ready, discarding the answer.
 */
package location.sensor;

import app.launch.CoroutineLauncher;

public final class RefreshTask implements Runnable {
    @Override
    public void run() {
        CoroutineLauncher.services.getCell().isReady();
    }
}
