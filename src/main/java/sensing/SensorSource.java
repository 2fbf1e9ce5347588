package sensing;

import model.SensorInfo;
import sensor.SensorCallback;
import threading.TaskQueue;

/**
 * The location stack's source of sensor events (ble.scan.SensorRegistry on the platform's
 * SensorManager): registers receivers for a sensor type at a rate on a handler, describes sensors
 * and computes the azimuth from accelerometer and magnetometer readings.
 */
public interface SensorSource {
    boolean registerSensorListener(SensorCallback callback, int sensorType, int rate, TaskQueue queue);

    SensorInfo getSensorInfo(int sensorType);

    float getAzimuth(float[] gravity, float[] geomagnetic);

    void unregisterListener2(SensorCallback callback);

    void unregisterSensorListener(SensorCallback callback, int sensorType);
}
