/*
 * Holds an executor, a lock, three camera sets, a state map and one device StateCallback that
 * points back to this tracker. Of the callback's events, only a disconnect does work, and it posts
 * a DispatchRunnable to the executor; error and open are ignored.
 */
package app.listeners2;

import android.hardware.camera2.CameraDevice;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

/**
 * 登记采集会话，并在相机设备断开时于 executor 上向它们派发关闭回调。
 */
public final class CameraDeviceTracker {

    public final Executor executor;
    public final Object lock = new Object();
    public final LinkedHashSet openCameras = new LinkedHashSet<>();
    public final LinkedHashSet closingCameras = new LinkedHashSet<>();
    public final LinkedHashSet closedCameras = new LinkedHashSet<>();
    public final HashMap cameraStates = new HashMap<>();
    public final DeviceStateCallback stateCallback;

    public CameraDeviceTracker(Executor executor) {
        this.stateCallback = new DeviceStateCallback(this);
        this.executor = executor;
    }

    public static final class DeviceStateCallback extends CameraDevice.StateCallback {

        public final CameraDeviceTracker tracker;

        DeviceStateCallback(CameraDeviceTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public final void onDisconnected(CameraDevice device) {
            // Only queues the work, so the camera callback thread returns at once; the runnable
            // gets this callback, not the device.
            tracker.executor.execute(new DispatchRunnable(0, this));
        }

        @Override
        public final void onError(CameraDevice device, int error) {}

        @Override
        public final void onOpened(CameraDevice device) {}
    }
}
