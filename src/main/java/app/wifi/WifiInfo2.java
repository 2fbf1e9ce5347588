package app.wifi;

import java.io.Serializable;

/**
 * POJO 类，存储单个 WiFi 热点信息。
 */
public final class WifiInfo2 implements Serializable {
    /**
     * 将 long 类型的 MAC 地址格式化为 xx:xx:xx:xx:xx:xx 形式。
     *
     * @param lowerMacAsLong 低 6 字节的 MAC (0x0000_0000_0000 ~ 0xFFFF_FFFF_FFFF)
     * @return 格式化后的 MAC 字符串，超出范围时为 null
     */
    public static String formatMac(long lowerMacAsLong) {
        if (lowerMacAsLong < 0L || lowerMacAsLong > 0xFFFFFFFFFFFFL) {
            return null;
        }

        // 提取 6 个字节
        byte[] macBytes = new byte[6];
        for (int i = 0; i < 6; i++) {
            // 从高位字节到低位字节提取 (大端序)
            macBytes[i] = (byte) ((lowerMacAsLong >> (8 * (6 - i - 1))) & 0xFF);
        }

        StringBuilder macAddress = new StringBuilder();
        for (int i = 0; i < macBytes.length; i++) {
            // The & 0xFF keeps sign extension from turning bytes of 0x80 or more into eight-digit
            // hex such as "ffffff80".
            String hex = Integer.toHexString(macBytes[i] & 0xFF);
            if (hex.length() < 2) {
                // 如果只有一位，补 0
                macAddress.append("0");
            }
            macAddress.append(hex);
            if (i < macBytes.length - 1) {
                macAddress.append(":");
            }
        }
        return macAddress.toString();
    }


    /**
     * Only the connection flag is set; every other field keeps its default.
     */
    public WifiInfo2(boolean z) {
        this.connected = z;
    }

    public WifiInfo2() {
    }

    /**
     * 路由器的 WiFi 名称
     */
    public String ssid;
    /**
     * 当前 WiFi 热点的信号强度
     */
    public int rssi = -113;
    /**
     * 热点频率
     */
    public int frequency;
    /**
     * 此热点信号强度 rssi 的采集时间
     */
    public long timestamp;
    /**
     * 最后一次更新当前热点的时间
     */
    public long lastUpdateUtcMills = 0;
    /**
     * 新鲜度
     */
    public short freshness;

    /**
     * MAC 地址的整型表示，只有低 6 字节有效。
     */
    public long mac;
    /**
     * 是否当前 WiFi 热点的连接状态
     */
    public boolean connected;



    /**
     * 克隆当前对象。
     *
     * @return 一个新的 WifiInfo2 实例，与当前实例具有相同的数据。
     */
    @Override
    public WifiInfo2 clone() {
        WifiInfo2 copy = new WifiInfo2(this.connected);
        copy.mac = this.mac;
        copy.ssid = this.ssid;
        copy.rssi = this.rssi;
        copy.frequency = this.frequency;

        copy.timestamp = this.timestamp;
        copy.lastUpdateUtcMills = this.lastUpdateUtcMills;
        copy.freshness = this.freshness;
        return copy;
    }

    @Override
    public String toString() {
        return "AmapWifi{" +
                "mac=" + mac +
                ", ssid=" + ssid +
                ", rssi=" + rssi +
                ", frequency=" + frequency +
                ", timestamp=" + timestamp +
                ", lastUpdateUtcMills=" + lastUpdateUtcMills +
                ", freshness=" + freshness +
                ", connected=" + connected +
                '}';
    }

}
