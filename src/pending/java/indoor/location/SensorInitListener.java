package indoor.location;

import logging.Logger2;

public final class SensorInitListener implements va.InitCallback {
    public final FpsSensorFeatureManager feature;

    public SensorInitListener(FpsSensorFeatureManager manager) {
        super();
        feature = manager;
    }

    @Override
    public final void onInit(va.AppContext ctx) {
        // Builds the task queue for sensor work from the thread's context; the enabled flag is set
        // only after this queue exists.
        feature.sensorListener = b4.CallbackFactory.createHandler((app.thread.HandlerFactory) al.CoroutineLauncher.handlerFactory, ctx, null);
        feature.enabled = true;
        Logger2.info("FpsSensorFeatureManager", "fps sensor init");
    }
}
