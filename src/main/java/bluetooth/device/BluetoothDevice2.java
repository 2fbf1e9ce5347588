package bluetooth.device;

import android.os.SystemClock;

import location.SdkContext;

import java.io.Serializable;

public class BluetoothDevice2 implements Serializable {
    public boolean bonded;
    public boolean connected;
    public long mac;
    public int mainDeviceType;
    public String name;
    /**
     * 127 is the initial value until a reading is set.
     */
    public int rssi = 127;
    public int subDeviceType;
    public long systemTickTime;
    public long systemUtcTime;
    public int type;

    /**
     * Timestamps stay 0 while the location stack has no context (not started).
     */
    public BluetoothDevice2() {
        // Both wall-clock and boot-elapsed time are captured, so later code can compare across
        // clock changes.
        if (SdkContext.appContext != null) {
            this.systemUtcTime = System.currentTimeMillis();
            this.systemTickTime = SystemClock.elapsedRealtime();
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return "AmapBluetoothDevice{name=" + this.name + ", mac=" + this.mac + ", bonded=" + this.bonded + ", connected=" + this.connected + ", type=" + this.type + ", rssi=" + this.rssi + ", mainDeviceType=" + this.mainDeviceType + ", subDeviceType=" + this.subDeviceType + ", systemUtcTime=" + this.systemUtcTime + ", systemTickTime=" + this.systemTickTime + '}';
    }
}
