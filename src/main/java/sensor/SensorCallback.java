package sensor;

/**
 * Receives the location stack's sensor events (ble.scan.SensorRegistry's adapter forwards the
 * platform's SensorEventListener calls): the sensor type, the event's timestamp and its values,
 * and accuracy changes, which most receivers ignore.
 */
public interface SensorCallback {
    void onSensorChanged(int sensorType, long timestamp, float[] values);

    default void onAccuracyChanged() {
    }
}
