/*
 * Mutable record holding a MAC address, SSID, rssi, age, move flag and wifiStandard, with a debug
 * string listing every field.
 */
package app.wifi2;

import app.tasks.MacAddress;


public final class MainWifi {
    public MacAddress mac = new MacAddress();
    public String ssid = "";
    public byte rssi = 0;
    public short age = 0;
    public boolean move = false;
    /**
     * Has no initializer, so it starts at 0 like the other numeric fields.
     */
    public short wifiStandard;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MainWifi{mac=");
        sb.append(this.mac);
        sb.append(", ssid='");
        sb.append(this.ssid);
        sb.append("', rssi=");
        sb.append(this.rssi);
        sb.append(", age=");
        sb.append(this.age);
        sb.append(", move=");
        sb.append(this.move);
        sb.append(", wifiStandard=");
        return sb.append(this.wifiStandard).append('}').toString();
    }
}
