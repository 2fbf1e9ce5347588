package platform.compat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import location.SdkContext;
import logging.Logger2;

/**
 * 职责：以应用上下文懒加载并缓存常用系统服务与包管理器；获取结果为空时记录日志。
 */
public final class SystemServiceHelper {

    /**
     * Volatile fields let the double-checked getters publish each manager safely.
     */
    public static volatile PowerManager powerManager;

    public static volatile PackageManager packageManager;

    public static volatile LocationManager locationManager;

    public static volatile ConnectivityManager connectivityManager;

    public static volatile WifiManager wifiManager;

    public static volatile SensorManager sensorManager;

    public static volatile TelephonyManager telephonyManager;

    /**
     * 获取系统位置管理器单例，为空时记录日志。
     *
     * @return LocationManager 实例
     */
    public static LocationManager getLocationManager() {
        if (locationManager == null) {
            synchronized (SystemServiceHelper.class) {
                if (locationManager == null) {
                    // Needs the app context to be set; otherwise this throws before any log line.
                    Context ctx = SdkContext.appContext.getApplicationContext();
                    locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                }
            }
        }

        // A null result is not cached as failed, so the next call tries again.
        if (locationManager == null) {
            Logger2.logMessage("SystemServerHelper", "get null location manager");
        }

        return locationManager;
    }

    /**
     * 获取系统连接管理器单例，为空时记录日志。
     *
     * @return ConnectivityManager 实例
     */
    public static ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            synchronized (SystemServiceHelper.class) {
                if (connectivityManager == null) {
                    Context ctx = SdkContext.appContext.getApplicationContext();
                    connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                }
            }
        }

        // Each getter logs on every call while the service stays null.
        if (connectivityManager == null) {
            Logger2.logMessage("SystemServerHelper", "get null connectivity manager");
        }

        return connectivityManager;
    }

    /**
     * 获取系统 Wi-Fi 管理器单例，为空时记录日志。
     *
     * @return WifiManager 实例
     */
    public static WifiManager getWifiManager() {
        if (wifiManager == null) {
            synchronized (SystemServiceHelper.class) {
                if (wifiManager == null) {
                    Context ctx = SdkContext.appContext.getApplicationContext();
                    wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
                }
            }
        }

        if (wifiManager == null) {
            Logger2.logMessage("SystemServerHelper", "get null wifi manager");
        }

        return wifiManager;
    }

    /**
     * 获取系统传感器管理器单例，为空时记录日志。
     *
     * @return SensorManager 实例
     */
    public static SensorManager getSensorManager() {
        if (sensorManager == null) {
            synchronized (SystemServiceHelper.class) {
                if (sensorManager == null) {
                    Context ctx = SdkContext.appContext.getApplicationContext();
                    sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
                }
            }
        }

        if (sensorManager == null) {
            Logger2.logMessage("SystemServerHelper", "get null sensor manager");
        }

        return sensorManager;
    }

    /**
     * 获取应用包管理器单例，为空时记录日志。
     *
     * @return PackageManager 实例
     */
    public static PackageManager getPackageManager2() {
        // The package manager comes from the context directly, not from getSystemService.
        if (packageManager == null) {
            synchronized (SystemServiceHelper.class) {
                if (packageManager == null) {
                    Context ctx = SdkContext.appContext.getApplicationContext();
                    packageManager = ctx.getPackageManager();
                }
            }
        }

        if (packageManager == null) {
            Logger2.logMessage("SystemServerHelper", "get null package manager");
        }

        return packageManager;
    }
}
