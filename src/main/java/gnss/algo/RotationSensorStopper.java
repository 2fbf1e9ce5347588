/*
 * Unregisters the rotation listener if collection is running, and clears started in every case, so
 * the next RotationSensorStarter run registers again and clears the samples.
 */
package gnss.algo;

import proxy.LazyStyleProxy;
import logging.Logger2;

/**
 * Stops rotation sensor collection.
 */
public final class RotationSensorStopper implements Runnable {
    public final GnssState state;

    public RotationSensorStopper(GnssState state) {
        this.state = state;
    }

    @Override
    public void run() {
        if (state.started) {
            LazyStyleProxy.INSTANCE.unregisterListener2(state.rotationListener);
            Logger2.info("gnssalgo", "GameRotationVector stop");
        }
        state.started = false;
    }
}
