package platform.compat;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.SystemClock;

import app.wifi.WifiInfo2;
import android.text.TextUtils;
import app.tasks.MacAddress;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 职责：构造 wifi 扫描结果记录，含 bssid、信号强度、频段与距采集的秒数。
 *       不同设备和 Android 版本的时间戳单位与时基不一致，按与当前时钟的比值（阈值 0.01）推断。
 */
public final class WifiScanUtils {

    public static final String[] DEFAULT_MCC_MNC = new String[]{"65535", "65535"};

    /**
     * 解析 WifiInfo → WifiInfo2。
     *
     * @param info 当前已连接的 WiFi
     * @return WifiInfo2；info 为空或 BSSID 无效时返回 null
     */
    public static WifiInfo2 fromWifiInfo(WifiInfo info) {
        // A BSSID that encodes to 0 counts as invalid and returns null.
        if (info != null && 0L != MacAddress.toLong(info.getBSSID())) {
            WifiInfo2 result = new WifiInfo2(true);
            result.frequency = info.getFrequency();
            result.mac = MacAddress.toLong(info.getBSSID());
            result.rssi = info.getRssi();
            result.ssid = info.getSSID();
            // Time is taken now, so freshness below is always 0 for the connected network.
            result.timestamp = SystemClock.elapsedRealtime();
            result.freshness = (short) ((int) ((SystemClock.elapsedRealtime() - result.timestamp) / 1000L));
            // Clamped at 0 so a clock step never produces negative freshness.
            if (result.freshness < 0) {
                result.freshness = 0;
            }
            return result;
        }

        return null;
    }

    /**
     * 解析 scanResultList → WifiInfo2List。
     *
     * @param scanResultList 系统扫描结果
     * @return WifiInfo2 列表（跳过空元素）
     */
    public static ArrayList<WifiInfo2> toWifiRecords(List scanResultList) {
        ArrayList<WifiInfo2> result = new ArrayList<>();

        if (scanResultList != null) {
            Iterator iterator = scanResultList.iterator();

            while (iterator.hasNext()) {
                ScanResult raw = (ScanResult) iterator.next();
                WifiInfo2 item = null;

                if (raw != null) {
                    item = new WifiInfo2(false);
                    item.mac = MacAddress.toLong(raw.BSSID);
                    // Narrowed to short; scan levels are small negative dBm values that fit.
                    item.rssi = (short) raw.level;
                    item.ssid = raw.SSID;
                    item.frequency = raw.frequency;
                    // ScanResult.timestamp is microseconds since boot; dividing by 1000 gives
                    // milliseconds on the elapsedRealtime clock.
                    item.timestamp = raw.timestamp / 1000L;
                    // Example: boot 100000 ms, scan at 95000 ms gives freshness 5 seconds.
                    item.freshness = (short) ((int) ((SystemClock.elapsedRealtime() - item.timestamp) / 1000L));
                    if (item.freshness < 0) {
                        item.freshness = 0;
                    }
                }

                if (item != null) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * 按时间戳与当前时钟的比值及系统版本推断其单位与时基，换算出采集距今的毫秒数，
     * 返回 elapsedRealtime 时基下的采集时刻（无效时间戳视为刚采集）。
     */
    public static long computeAgeMillis(long nativeTimestamp) {
        long bootRealMs = SystemClock.elapsedRealtime();
        long sysNano = System.nanoTime();

        long capturedAge;
        // 0, Integer.MAX_VALUE and Long.MAX_VALUE are treated as missing timestamps, so the age is
        // 0.
        if (nativeTimestamp != 0L && nativeTimestamp != 2147483647L && nativeTimestamp != Long.MAX_VALUE) {
            int sdk = Build.VERSION.SDK_INT;
            double ratio;

            // The ratio is computed in floating point and matches only when the timestamp is
            // within 1% of now in the same unit.
            if (sdk >= 30 && Math.abs((double) bootRealMs / nativeTimestamp - 1.0D) < 0.01D) {
                capturedAge = bootRealMs - nativeTimestamp;
            } else if (sdk == 29 && Math.abs((double) bootRealMs / nativeTimestamp * 1000000.0D - 1.0D) < 0.01D) {
                ratio = bootRealMs;
                capturedAge = (long) (ratio - (double) nativeTimestamp / 1000000.0D);
            } else if (sdk < 29 && Math.abs((double) sysNano / nativeTimestamp - 1.0D) < 0.01D) {
                // Nanosecond timestamps on the System.nanoTime base are converted to milliseconds
                // of age.
                capturedAge = (long) ((double) (sysNano - nativeTimestamp) / 1000000.0D);
            } else if (Math.abs((double) bootRealMs / nativeTimestamp * 1000000.0D - 1.0D) < 0.01D) {
                ratio = bootRealMs;
                capturedAge = (long) (ratio - (double) nativeTimestamp / 1000000.0D);
            } else if (Math.abs((double) bootRealMs / nativeTimestamp * 1000.0D - 1.0D) < 0.01D) {
                ratio = bootRealMs;
                capturedAge = (long) (ratio - (double) nativeTimestamp / 1000.0D);
            } else if (Math.abs((double) bootRealMs / nativeTimestamp - 1.0D) < 0.01D) {
                capturedAge = bootRealMs - nativeTimestamp;
            } else if (Math.abs((double) sysNano / nativeTimestamp - 1.0D) < 0.01D) {
                capturedAge = (long) ((double) (sysNano - nativeTimestamp) / 1000000.0D);
            } else if (sdk >= 30) {
                capturedAge = bootRealMs - nativeTimestamp;
            } else if (sdk == 29) {
                ratio = bootRealMs;
                capturedAge = (long) (ratio - (double) nativeTimestamp / 1000000.0D);
            } else if (sdk >= 29) {
                capturedAge = 0L;
            } else {
                capturedAge = (long) ((sysNano - nativeTimestamp) / 1000000.0D);
            }
        } else {
            capturedAge = 0L;
        }

        // Negative ages are clamped, so the result never lies after now. Example: now 50000 ms,
        // age 2000 ms gives 48000.
        return bootRealMs - (capturedAge < 0L ? 0L : capturedAge);
    }

    /**
     * 将 MCC/MNC 相连字符串切割成独立字符串。
     *
     * @param concatMCCMNC 相连 PLMN 字符串
     * @return 长度为 2 的数组；输入为空或长度不足 4 时返回默认值
     */
    public static String[] splitMccMnc(String concatMCCMNC) {
        // The first 3 characters are MCC and the rest MNC, e.g. "46001" gives "460" and "01".
        return !TextUtils.isEmpty(concatMCCMNC) && concatMCCMNC.length() >= 4 ?
                new String[]{concatMCCMNC.substring(0, 3), concatMCCMNC.substring(3)}
                : DEFAULT_MCC_MNC;
    }
}
