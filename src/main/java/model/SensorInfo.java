package model;

/**
 * Description of one device sensor as the location stack's sensor source reports it (copied from
 * android.hardware.Sensor by ble.scan.SensorRegistry).
 */
public final class SensorInfo {
    public String name;
    public String vendor;
    public int type;
    public String stringType;
    public int fifoMaxEventCount;
    public int fifoReservedEventCount;
    public int sensorId;
    public int maxDelay;
    public int minDelay;
    public float power;
    public int version;
    public float maxRange;
    public float resolution;
}
