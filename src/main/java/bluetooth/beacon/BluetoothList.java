/*
 * Holds a list of beacon records, where each Beacon is a mutable set of public fields with simple
 * defaults and no checks. Beacon.toString prints every field plus a constant accuracy entry. The
 * list's own toString wraps the standard ArrayList text together with the list's modification
 * count.
 */
package bluetooth.beacon;

import app.tasks.MacAddress;

import java.util.ArrayList;

/**
 * 蓝牙信息
 */
public final class BluetoothList extends ArrayList<BluetoothList.Beacon> {
    /**
     * Callers fill the fields directly, so nothing ties major, minor, rssi or power to any range.
     */
    public static final class Beacon {
        public int connect;
        public String name;
        /**
         * blue mac address
         */
        public MacAddress mac = new MacAddress();
        /**
         * ibeacon 识别码
         */
        public String uuid = "00000000000000000000000000000000";
        public int major = 0;
        public int minor = 0;
        /**
         * 通信信号
         */
        public byte rssi = 0;
        public int power = 0;
        /**
         * 设备类型
         */
        public int type;
        public int mainDeviceType;
        public int subDeviceType;

        @Override // java.lang.Object
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Bluetooth{");
            sb.append("mac=");
            sb.append(this.mac);
            sb.append(", uuid='");
            sb.append(this.uuid);
            sb.append('\'');
            sb.append(", major=");
            sb.append(this.major);
            sb.append(", minor=");
            sb.append(this.minor);
            sb.append(", rssi=");
            // The byte is widened as a signed value, so a stored -60 prints as rssi=-60.
            sb.append((int) this.rssi);
            sb.append(", power=");
            sb.append(this.power);
            sb.append(", accuracy=");
            // Accuracy is always printed as the constant 0, because no field stores it.
            sb.append(0);
            sb.append(", name='");
            sb.append(this.name);
            sb.append('\'');
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", connect=");
            sb.append(this.connect);
            sb.append(", mainDeviceType=");
            sb.append(this.mainDeviceType);
            sb.append(", subDeviceType=");
            sb.append(this.subDeviceType);
            sb.append('}');
            return sb.toString();
        }
    }

    @Override // java.util.AbstractCollection, java.util.ArrayList, java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Bluetooths{");
        // The ArrayList text uses each Beacon's toString, and no separator comes before modCount,
        // so an empty list prints as Bluetooths{[]modCount=0}.
        sb.append(super.toString());
        sb.append("modCount=");
        // modCount is the inherited counter of structural changes, so it goes up with each add,
        // remove or clear.
        sb.append(this.modCount);
        sb.append('}');
        return sb.toString();
    }
}
