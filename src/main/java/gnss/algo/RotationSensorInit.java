package gnss.algo;

import location.SdkServices;
import threading.AppContext;
import threading.HandlerReadyListener;

/**
 * Creates the sensor task queue of a {@link GnssState} and marks it ready.
 */
public final class RotationSensorInit implements HandlerReadyListener {
    public final GnssState state;

    public RotationSensorInit(GnssState state) {
        this.state = state;
    }

    @Override
    public void onHandlerReady(AppContext context) {
        // The handler must exist before ready is set, because stopCheck reads ready and then uses
        // handler.
        state.handler = SdkServices.handlerFactory.createHandlerWrapper(context);
        state.ready = true;
    }
}
