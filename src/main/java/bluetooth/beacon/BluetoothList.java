package bluetooth.beacon;

import app.tasks.MacAddress;

import java.util.ArrayList;

/**
 * 蓝牙信息
 */
public final class BluetoothList extends ArrayList<BluetoothList.Beacon> {
    /**
     * One scanned beacon. Fields keep their defaults until the scanner fills them.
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
            final StringBuilder b_2 = new StringBuilder();
            b_2.append("Bluetooth{");
            b_2.append("mac=");
            b_2.append(this.mac);
            b_2.append(", uuid='");
            b_2.append(this.uuid);
            b_2.append('\'');
            b_2.append(", major=");
            b_2.append(this.major);
            b_2.append(", minor=");
            b_2.append(this.minor);
            b_2.append(", rssi=");
            b_2.append((int) this.rssi);
            b_2.append(", power=");
            b_2.append(this.power);
            b_2.append(", accuracy=");
            // Always printed as 0, because no field backs accuracy.
            b_2.append(0);
            b_2.append(", name='");
            b_2.append(this.name);
            b_2.append('\'');
            b_2.append(", type=");
            b_2.append(this.type);
            b_2.append(", connect=");
            b_2.append(this.connect);
            b_2.append(", mainDeviceType=");
            b_2.append(this.mainDeviceType);
            b_2.append(", subDeviceType=");
            b_2.append(this.subDeviceType);
            b_2.append('}');
            return b_2.toString();
        }
    }

    /**
     * Wraps ArrayList's element listing and adds modCount, the count of structural changes to this
     * list. Logs therefore show how often it was modified.
     */
    @Override // java.util.AbstractCollection, java.util.ArrayList, java.lang.Object
    public final String toString() {
        StringBuilder b_2 = new StringBuilder();
        b_2.append("Bluetooths{");
        b_2.append(super.toString());
        b_2.append("modCount=");
        b_2.append(this.modCount);
        b_2.append('}');
        return b_2.toString();
    }
}
