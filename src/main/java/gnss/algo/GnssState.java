/*
 * Holds the state shared by RotationSensorInit, RotationSensorStarter, RotationSensorStopper and
 * the rotation listener: the task queue and ready flag set at init, the started flag, and the
 * rotation samples gathered while the sensor is registered.
 */
package gnss.algo;

import sensor.SensorCallback;
import app.thread.CallbackHandlerThread;
import app.thread.HandlerWrapper;
import threading.TaskQueue;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Mutable state container for gnss algo sensors.
 */
public final class GnssState {
    public CallbackHandlerThread sensorSource;
    public boolean ready = false;
    public boolean started = false;
    public final ArrayList<TimedFeatures> samples = new ArrayList<>();
    public TaskQueue handler;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final SensorCallback rotationListener = new SensorCallback() {
        @Override
        public void onSensorChanged(int sensorId, long timestamp, float[] values) {
            // Only sensor type 15 with at least four values is kept, and at most 100 samples are
            // stored; later ones are dropped until RotationSensorStarter clears the list at its
            // next registration.
            if (sensorId != 15 || values.length < 4) {
                return;
            }
            ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
            readLock.lock();
            try {
                TimedFeatures features = new TimedFeatures(timestamp, values);
                if (samples.size() < 100) {
                    samples.add(features);
                }
            } finally {
                readLock.unlock();
            }
        }

        @Override
        public void onAccuracyChanged() {
        }
    };

    public final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // Does nothing before RotationSensorInit sets ready; the actual stop is posted to
            // handler as a separate task.
            if (ready) {
                HandlerWrapper stopHandler = (HandlerWrapper) handler;
                RotationSensorStopper stopTask = new RotationSensorStopper(GnssState.this);
                stopHandler.post(stopTask);
            }
        }
    };
}
