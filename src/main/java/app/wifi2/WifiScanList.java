/*
 * Holds a list of WifiEntry records, each with a MAC address, SSID, rssi, age and frequency, plus
 * one macsAge value for the whole list. Both the list and its entries print as debug strings.
 */
package app.wifi2;

import app.tasks.MacAddress;

import java.util.ArrayList;


public final class WifiScanList extends ArrayList<WifiScanList.WifiEntry> {
    public short macsAge = 0;

    public static final class WifiEntry {
        public MacAddress mac = new MacAddress();
        public String ssid = "";
        public byte rssi = 0;
        public short age = 0;
        public short freq = 0;

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            // Prints under the label NbWifi, so log output does not carry the class name.
            sb.append("NbWifi{mac=");
            sb.append(this.mac);
            sb.append(", ssid='");
            sb.append(this.ssid);
            sb.append("', rssi=");
            sb.append(this.rssi);
            sb.append(", age=");
            sb.append(this.age);
            sb.append(", freq=");
            return sb.append(this.freq).append('}').toString();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NbWifis{");
        // The inherited ArrayList toString prints each entry through WifiEntry.toString, in list
        // order, and macsAge follows the closing bracket directly.
        sb.append(super.toString());
        sb.append("macsAge=");
        return sb.append(this.macsAge).append('}').toString();
    }
}
