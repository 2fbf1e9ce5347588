/*
 * Registers the rotation listener and clears the old samples only when collection is not already
 * running, then pushes the pending stop check 2000 ms into the future.
 */
package gnss.algo;

import proxy.LazyStyleProxy;
import logging.Logger2;
import app.thread.HandlerWrapper;

/**
 * Starts rotation vector sensor collection and schedules an auto-stop.
 */
public final class RotationSensorStarter implements Runnable {
    public final GnssState state;

    public RotationSensorStarter(GnssState state) {
        this.state = state;
    }

    @Override
    public void run() {
        if (!state.started) {
            // sensor type 15: game rotation vector
            LazyStyleProxy.INSTANCE.registerSensorListener(state.rotationListener, 15, 200000, state.handler);
            state.samples.clear();
            Logger2.info("gnssalgo", "GameRotationVector start");
        }
        HandlerWrapper handler = (HandlerWrapper) state.handler;
        Runnable stopCheck = state.stopCheck;
        // Removing the earlier stopCheck first keeps a single pending stop, so collection ends 2 s
        // after the most recent run.
        handler.removeCallbacks(stopCheck);
        handler.postDelayed(stopCheck, 2000L);
        state.started = true;
    }
}
