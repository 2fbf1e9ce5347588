package bluetooth.device;

/**
 * Adds beacon identity (uuid, major, minor) and distance to the BLE fields.
 */
public final class IBeaconDevice extends BleDevice {
    public double distance;
    public int major;
    public int minor;
    public String uuid;

    @Override
    public final String toString() {
        return "AmapIBeaconDevice{uuid=" + this.uuid + ", major=" + this.major + ", minor=" + this.minor + ", name=" + this.name + ", mac=" + this.mac + ", bonded=" + this.bonded + ", connected=" + this.connected + ", rssi=" + this.rssi + ", txPower=" + this.txPower + ", distance=" + this.distance + ", type=" + this.type + ", mainDeviceType=" + this.mainDeviceType + ", subDeviceType=" + this.subDeviceType + ", systemUtcTime=" + this.systemUtcTime + ", systemTickTime=" + this.systemTickTime + '}';
    }
}
