/*
 * Adapts the Android sensor service to the SensorSource interface. Each registered SensorCallback
 * gets one SensorEventAdapter, kept in the listeners map, and later registrations and
 * unregistrations for that callback reuse the same Android listener. findSensor is shared by
 * registration, unregistration and getSensorInfo, so all three agree on which Sensor a type number
 * selects. getAzimuth derives a compass heading from gravity and magnetic readings and uses none
 * of the registry's state.
 */
package ble.scan;

import platform.compat.SystemServiceHelper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import model.SensorInfo;
import logging.Logger2;
import app.thread.HandlerWrapper;

import android.text.TextUtils;


import sensing.SensorSource;

import threading.TaskQueue;

import sensor.SensorCallback;

import java.util.HashMap;

public final class SensorRegistry implements SensorSource {
    // 通过回调对象引用查找 Sensor 传感器适配器
    public final HashMap listeners = new HashMap();

    public SensorRegistry() {
        new HashMap<>();
    }

    @Override
    public final boolean registerSensorListener(SensorCallback callback, int sensorType, int rate, TaskQueue queue) {
        if (queue != null && (((HandlerWrapper) queue).handler instanceof Handler)) {
            try {
                SensorManager sensorManager = SystemServiceHelper.getSensorManager();
                SensorEventAdapter adapter;
                // 包含实际监听器
                if (listeners.containsKey(callback)) {
                    adapter = (SensorEventAdapter) listeners.get(callback);
                } else {
                    // 新建监听器
                    adapter = new SensorEventAdapter(callback);
                    // 保存到表中
                    listeners.put(callback, adapter);
                }
                // 查找 Sensor 传感器
                Sensor sensor = findSensor(sensorType);
                return sensorManager.registerListener(
                        adapter,
                        sensor,
                        rate,
                        0,
                        (Handler) ((HandlerWrapper) queue).handler
                );
            } catch (Exception e) {
                Logger2.logWarning("syssenorprd", e);
            }
        }
        return false;
    }

    /**
     * Type 7 is the platform's deprecated temperature type. For it, the full sensor list (-1
     * selects all types) is scanned for a string type that contains TEMP after its first
     * character. For example, android.sensor.ambient_temperature uppercases to a string with TEMP
     * at index 23, so it matches. With no match, or for any other type, the default sensor for the
     * type is returned, which may be null.
     */
    public static Sensor findSensor(int sensorType) {
        if (sensorType == 7) {
            // 遍历所有传感器
            for (Sensor sensor : SystemServiceHelper.getSensorManager().getSensorList(-1)) {
                String stringType = sensor.getStringType();
                // 判断类型是否为空
                if (!TextUtils.isEmpty(stringType) &&
                        // 判断是否有 TEMP 字段
                        (stringType.toUpperCase().indexOf("TEMP") > 0)) {
                    return sensor;
                }
            }
        }
        // 获取对应类型的传感器
        return SystemServiceHelper.getSensorManager().getDefaultSensor(sensorType);
    }

    /**
     * The sensor must be non-null, which getSensorInfo checks before calling this.
     */
    public static SensorInfo toSensorInfo(Sensor sensor) {
        SensorInfo sensorInfo = new SensorInfo();

        String name = sensor.getName();
        sensorInfo.name = name;

        String vendor = sensor.getVendor();
        sensorInfo.vendor = vendor;

        int type = sensor.getType();
        sensorInfo.type = type;

        String stringType = sensor.getStringType();
        sensorInfo.stringType = stringType;

        int fifoMaxEventCount = sensor.getFifoMaxEventCount();
        sensorInfo.fifoMaxEventCount = fifoMaxEventCount;

        int fifoReservedEventCount = sensor.getFifoReservedEventCount();
        sensorInfo.fifoReservedEventCount = fifoReservedEventCount;

        int id = sensor.getId();
        sensorInfo.sensorId = id;

        int maxDelay = sensor.getMaxDelay();
        sensorInfo.maxDelay = maxDelay;

        int minDelay = sensor.getMinDelay();
        sensorInfo.minDelay = minDelay;

        float power = sensor.getPower();
        sensorInfo.power = power;

        int version = sensor.getVersion();
        sensorInfo.version = version;

        float maximumRange = sensor.getMaximumRange();
        sensorInfo.maxRange = maximumRange;

        float resolution = sensor.getResolution();
        sensorInfo.resolution = resolution;
        return sensorInfo;
    }

    @Override
    public final SensorInfo getSensorInfo(int sensorType) {
        try {
            Sensor sensor = findSensor(sensorType);
            if (sensor == null) {
                return null;
            }
            return toSensorInfo(sensor);
        } catch (Throwable th) {
            Logger2.logWarning("syssenorprd", th);
            return null;
        }
    }

    @Override
    public final float getAzimuth(float[] gravity, float[] geomagnetic) {
        float[] orientation = new float[3];
        float[] rotation = new float[9];
        SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic);
        SensorManager.getOrientation(rotation, orientation);
        return (float) Math.toDegrees(orientation[0]);
    }

    @Override
    public final void unregisterListener2(SensorCallback callback) {
        // 如果有对应的传感器处理器
        if (listeners.containsKey(callback)) {
            try {
                SystemServiceHelper.
                        getSensorManager().
                        unregisterListener(
                                (SensorEventListener) listeners.get(callback)
                        );
            } catch (Exception e) {
                Logger2.logWarning("syssenorprd", e);
            }
        }
    }

    @Override
    public final void unregisterSensorListener(SensorCallback callback, int sensorType) {
        // 解绑传感器监听器
        if (listeners.containsKey(callback)) {
            try {
                SystemServiceHelper.
                        getSensorManager().
                        unregisterListener(
                                (SensorEventListener) listeners.get(callback),
                                findSensor(sensorType)
                        );
            } catch (Exception e) {
                Logger2.logWarning("syssenorprd", e);
            }
        }
    }

    public final class SensorEventAdapter implements SensorEventListener {
        // 回调实例
        public final SensorCallback callback;

        public SensorEventAdapter(SensorCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int i) {
            if (callback != null && sensor != null) {
                sensor.getType();
                // Only the fact of an accuracy change reaches the callback; neither the sensor
                // type nor the accuracy value is passed on.
                callback.onAccuracyChanged();
            }
        }

        @Override
        public final void onSensorChanged(SensorEvent sensorEvent) {
            if (callback != null && sensorEvent != null && sensorEvent.sensor != null) {
                // 传递给对应的回调处理
                callback.onSensorChanged(
                        sensorEvent.sensor.getType(),
                        sensorEvent.timestamp,
                        sensorEvent.values
                );
            }
        }
    }
}
