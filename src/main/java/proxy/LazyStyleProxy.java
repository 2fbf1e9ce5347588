/*
 * INSTANCE is the shared entry point: sensor lookup, azimuth, registration and both unregister
 * methods all reach the same SensorRegistry object, so registering and unregistering a callback
 * act on one registry.
 */
package proxy;

import ble.scan.SensorRegistry;
import location.SdkServices;
import model.SensorInfo;
import sensing.SensorSource;
import sensor.SensorCallback;
import threading.TaskQueue;

/**
 * Every SensorSource call forwards to a single SensorRegistry that is built on first use.
 */
public final class LazyStyleProxy extends LazyDelegate<SensorRegistry> implements SensorSource {

    public static final LazyStyleProxy INSTANCE = new LazyStyleProxy();

    @Override
    public final SensorRegistry create() {
        // Throws NullPointerException while providerFactory is null, leaving no registry built;
        // the next call tries again.
        SdkServices.providerFactory.getClass();
        return new SensorRegistry();
    }

    @Override
    public final SensorInfo getSensorInfo(int sensorType) {
        // sensorType is not range-checked here.
        return getDelegate().getSensorInfo(sensorType);
    }

    @Override
    public final float getAzimuth(float[] x, float[] y) {
        // The x and y arrays are forwarded as given, with no length or null check at this level.
        return getDelegate().getAzimuth(x, y);
    }

    @Override
    public final void unregisterListener2(SensorCallback callback) {
        getDelegate().unregisterListener2(callback);
    }

    @Override
    public final void unregisterSensorListener(SensorCallback callback, int sensorType) {
        getDelegate().unregisterSensorListener(callback, sensorType);
    }

    /**
     * rate and taskQueue pass through untouched; the boolean comes from the registry.
     */
    @Override
    public final boolean registerSensorListener(SensorCallback callback, int sensorType, int rate, TaskQueue taskQueue) {
        return getDelegate().registerSensorListener(callback, sensorType, rate, taskQueue);
    }
}
