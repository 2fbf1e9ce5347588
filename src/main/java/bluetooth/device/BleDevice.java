package bluetooth.device;

/**
 * The BLE form of the device adds transmit power.
 */
public class BleDevice extends BluetoothDevice2 {
    /**
     * 127 is the initial value until set.
     */
    public int txPower = 127;

    @Override
    public String toString() {
        return "AmapBLEDevice{, name=" + this.name + ", mac=" + this.mac + ", bonded=" + this.bonded + ", connected=" + this.connected + ", rssi=" + this.rssi + ", txPower=" + this.txPower + ", type=" + this.type + ", mainDeviceType=" + this.mainDeviceType + ", subDeviceType=" + this.subDeviceType + ", systemUtcTime=" + this.systemUtcTime + ", systemTickTime=" + this.systemTickTime + '}';
    }
}
