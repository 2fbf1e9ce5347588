/*
 * Once the sensor handler thread is ready, gives the feature manager a handler queue and marks it
 * enabled.
 */
package indoor.location;

import location.SdkServices;
import logging.Logger2;

public final class SensorInitListener implements threading.HandlerReadyListener {
    public final FpsSensorFeatureManager feature;

    public SensorInitListener(FpsSensorFeatureManager manager) {
        super();
        feature = manager;
    }

    @Override
    public final void onHandlerReady(threading.AppContext ctx) {
        feature.sensorListener = SdkServices.handlerFactory.createHandlerWrapper(ctx);
        // enabled is written after the queue, so a thread that reads the volatile flag as true
        // also sees the queue.
        feature.enabled = true;
        Logger2.info("FpsSensorFeatureManager", "fps sensor init");
    }
}
