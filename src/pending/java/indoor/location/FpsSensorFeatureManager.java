/*
 * Holds the latest readings from sensor types 5 and 6, each with the elapsed-realtime moment it
 * arrived, in a lazily created singleton. FpsSensorListener stores the values, and isRecent lets
 * callers judge whether a reading is fresh. startSensing detaches the listener and purges queued
 * work. SensorInitListener supplies the queue and sets enabled. LocationScheduler's destroy path
 * calls startSensing, quits the thread and clears enabled.
 */
package indoor.location;

import proxy.LazyStyleProxy;
import android.os.SystemClock;

import logging.Logger2;

public final class FpsSensorFeatureManager {
    public final FpsSensorListener listener = new FpsSensorListener();
    public app.thread.CallbackHandlerThread thread;
    /**
     * startSensing acts only while this flag and enabled are both set, and it clears the flag so
     * its work runs once.
     */
    public boolean needsStart;
    /**
     * Volatile because the handler-ready callback sets it while other threads read it.
     */
    public volatile boolean enabled;
    public long lastValueTime;
    public float lastValue;
    public long clampedValueTime;
    public float clampedValue;
    public threading.TaskQueue sensorListener;
    public static volatile FpsSensorFeatureManager instance;
    /**
     * A sensor counts as available when the proxy returns sensor info for its type.
     */
    public static boolean isSensorAvailable(int sensorType) {
        return LazyStyleProxy.INSTANCE.getSensorInfo(sensorType) != null;
    }
    /**
     * Fresh means within 1500 ms of now on either side. With a timestamp of 10000, a clock of
     * 11200 gives true and 11600 gives false, and any timestamp of zero or below is false.
     */
    public static boolean isRecent(long timestamp) {
        boolean recent = false;
        if (timestamp <= 0L) {
            return false;
        }
        ((app.assets.AssetCopier) al.CoroutineLauncher.timeSource).getClass();
        if (Math.abs(SystemClock.elapsedRealtime() - timestamp) <= 1500L) {
            recent = true;
        }
        return recent;
    }
    /**
     * Unregisters the listener from both sensor types, only when sensor use is on and each type is
     * available, then drops every callback on the queue. Exceptions are logged and do not escape.
     */
    public final void startSensing() {
        if (enabled) {
            if (!needsStart) {
                return;
            }
            needsStart = false;
            try {
                if (al.CoroutineLauncher.sensorEnabled) {
                    if (isSensorAvailable(5)) {
                        LazyStyleProxy.INSTANCE.unregisterSensorListener(listener, 5);
                    }
                    if (isSensorAvailable(6)) {
                        LazyStyleProxy.INSTANCE.unregisterSensorListener(listener, 6);
                    }
                }
                threading.TaskQueue queue = sensorListener;
                if (queue != null) {
                    ((app.thread.HandlerWrapper)queue).removeAllCallbacks();
                }
            } catch (Exception e) {
                Logger2.warn("FpsSensorFeatureManager", e);
            }
        }
    }
    /**
     * Double-checked locking on the class, together with the volatile instance field, creates one
     * shared manager.
     */
    public static FpsSensorFeatureManager getInstance() {
        if (instance == null) {
            synchronized (FpsSensorFeatureManager.class) {
                if (instance == null) {
                    instance = new FpsSensorFeatureManager();
                }
            }
        }
        return instance;
    }


    /**
     * Writes the reading fields from the sensor callback. Timestamps come from elapsedRealtime
     * rather than from the event, so isRecent compares against the same clock.
     */
    private final class FpsSensorListener implements sensor.SensorCallback {
        @Override
        public final void onSensorChanged(int sensorType, long timestamp, float[] values) {
            switch (sensorType) {
                default:
                    break;
                case 5:
                    lastValue = values[0];
                    ((app.assets.AssetCopier) al.CoroutineLauncher.timeSource).getClass();
                    lastValueTime = SystemClock.elapsedRealtime();
                    break;
                case 6:
                    float f = values[0];
                    // Readings above 10000 are capped, so 12500 is stored as 10000.
                    if (f > 10000.0F) {
                        f = 10000.0F;
                    }
                    clampedValue = f;
                    ((app.assets.AssetCopier) al.CoroutineLauncher.timeSource).getClass();
                    clampedValueTime = SystemClock.elapsedRealtime();
            }
        }
        @Override
        public final void onAccuracyChanged() { }
    }
}
