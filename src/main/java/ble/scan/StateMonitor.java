/*
 * Watches phone state on behalf of a JsonListener and answers one-off questions about permissions,
 * location, airplane mode, the screen and the network. registerListeners reads the listener's bit
 * mask. It registers a broadcast receiver for the matching system actions and, for bit 128, a
 * settings observer. Both turn an event into a state code for dispatchEvent, which collapses
 * repeats behind a one-second delay on a lazily created handler. That handler's
 * StateChangeCallback converts the code back into a bit for the listener; shutdown alone skips
 * this path.
 */
package ble.scan;

import location.SdkContext;

import app.secure.prefs.StatsReporter;

import logging.Logger2;

import app.thread.HandlerWrapper;

import approx.DefaultApproxLocation;
import approx.MeteredApproxLocation;
import approx.RoamingApproxLocation;
import approx.WifiApproxLocation;

import app.json.JsonListener;
import state.StateSource;

import platform.compat.PermissionUtils;
import platform.compat.SystemServiceHelper;

import threading.AppContext;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;


public final class StateMonitor implements StateSource {
    // 核心监听器
    public JsonListener listener;

    // 处理状态变化的异步任务
    public HandlerWrapper handler;

    // 标识接收器是否已经注册
    public boolean receiverRegistered = false;

    // 标识设置监听器是否已经注册
    public boolean observerRegistered = false;

    // 监听设置变化
    public final ContentObserver settingsObserver = new ContentObserver(
            new Handler(
                    // 优先使用 appContext 提供的 Looper，否则使用主线程 Looper
                    SdkContext.scheduler != null ? SdkContext.scheduler.getLooper() : Looper.getMainLooper()
            )
    ) {
        // A change to the watched setting (only wifi_scan_always_enabled is registered) becomes
        // state 7, which is bit 128 for the listener. The observer runs on the scheduler's looper,
        // or on the main looper if there was no scheduler when this object was built.
        @Override
        public final void onChange(boolean selfChange) {
            // 有配置变化时，发事件通知状态监听者
            dispatchEvent(StateMonitor.this, 7);
        }
    };

    // 接收系统状态变化
    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // 未注册监听器
            if (listener == null) {
                // Events that arrive before registerListeners has stored a listener are discarded,
                // not queued.
                return;
            }

            // 临时变量，用于判断当前系统状态事件
            int state = -1;

            // 判断事件
            if ("android.location.PROVIDERS_CHANGED".equals(intent.getAction()) ||
                    "android.location.MODE_CHANGED".equals(intent.getAction())) {
                // For codes 1 to 6, the bit is 1 << (code - 1), the same bit that enabled the
                // action in registerListeners; state stays -1 for anything that should not be
                // dispatched.
                state = 1;

            } else if ("android.intent.action.AIRPLANE_MODE".equals(intent.getAction())) {
                state = 2;

            } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                state = 3;

            } else if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction()) ||
                    "android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE".equals(intent.getAction())) {
                state = 4;

            } else if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                state = 5;

            } else if ("android.intent.action.SCREEN_ON".equals(intent.getAction()) ||
                    "android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                state = 6;

            } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
                int btState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                // 12 and 10 are the adapter's on and off states; the turning-on and turning-off
                // transitions leave state at -1, so nothing is sent.
                if (btState == 12 || btState == 10) {
                    state = 8;
                }
            } else if ("android.intent.action.ACTION_SHUTDOWN".equals(intent.getAction())) {
                // Shutdown skips dispatchEvent and its delay: the listener gets bit 64 at once, on
                // the receiver's thread, with no payload.
                listener.onMessage(null, 64);
            }

            // 如果有监听的状态
            if (state > 0) {
                dispatchEvent(StateMonitor.this, state);
            }
        }
    };

    /**
     * The handler is built once under a class-wide lock, with StateChangeCallback bound to this
     * monitor. Pending messages with the same code are removed before a new one is posted 1000 ms
     * ahead, so a burst coalesces. For example, three connectivity changes within half a second
     * produce one listener call, one second after the last of them.
     */
    public static void dispatchEvent(StateMonitor systemStateEventDispatcher, int i) {
        // 没有准备异步任务
        if (systemStateEventDispatcher.handler == null) {
            synchronized (StateMonitor.class) {
                if (systemStateEventDispatcher.handler == null) {
                    systemStateEventDispatcher.handler = new HandlerWrapper(
                            SdkContext.scheduler,
                            new StateChangeCallback(systemStateEventDispatcher)
                    );
                }
            }
        }
        // 移除类型相同的待处理事件
        systemStateEventDispatcher.handler.removeMessages(i);
        // 延迟一秒然后处理事件
        systemStateEventDispatcher.handler.sendMessageDelayedWithObj(i, 0, 1000L, null);
    }

    @Override
    public final boolean hasLocationAccess() {
        boolean granted;
        // Checks run in a fixed order (metered, roaming, Wi-Fi connected, default), and only the
        // first network case that applies decides the approximate-location flag.
        if (StatsReporter.isMetered()) {
            granted = MeteredApproxLocation.isSupported() ? MeteredApproxLocation.approximate : false;
        } else if (StatsReporter.isRoaming()) {
            granted = RoamingApproxLocation.isSupported() ? RoamingApproxLocation.approximate : false;
        } else if (StatsReporter.isWifiConnected()) {
            if (WifiApproxLocation.isSupported()) {
                // 需要时重新读取模糊定位权限
                if (WifiApproxLocation.recheck && WifiApproxLocation.isSupported()) {
                    // The cached flag is refreshed from the approximate-location permission only
                    // when the recheck flag asks for it; otherwise the last stored value is used.
                    WifiApproxLocation.approximate = PermissionUtils.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
                }
                granted = WifiApproxLocation.approximate;
            } else {
                granted = false;
            }
        } else if (DefaultApproxLocation.isEnabled() && DefaultApproxLocation.isSupported()) {
            // 需要时重新读取模糊定位权限
            if (DefaultApproxLocation.recheck && DefaultApproxLocation.isSupported()) {
                DefaultApproxLocation.approximate = PermissionUtils.hasPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION");
            }
            granted = DefaultApproxLocation.approximate;
        } else {
            granted = false;
        }

        // Otherwise access also counts as granted on API 31 and above when only coarse location is
        // held. For example, API 33 with coarse granted and fine denied returns true.
        return granted || (Build.VERSION.SDK_INT >= 31
                && !PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")
                && PermissionUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION"));
    }

    @Override
    public final int getDefaultPriority() {
        // -1 is returned unconditionally, whatever the listener.
        return -1;
    }

    @Override
    public final boolean registerListeners(JsonListener listener, AppContext context) {
        this.listener = listener;

        // Each bit of the mask enables one group of actions below; bit 128 is handled separately,
        // by the settings observer.
        long messageTypes = listener.getMessageType();

        IntentFilter intentFilter = new IntentFilter();

        // 位置服务状态
        if ((messageTypes & 1) == 1) {
            intentFilter.addAction("android.location.PROVIDERS_CHANGED");
            intentFilter.addAction("android.location.MODE_CHANGED");
        }
        // 飞行模式
        if ((messageTypes & 2) == 2) {
            intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
        }
        // 网络状态
        if ((messageTypes & 4) == 4) {
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        }
        // WiFi 状态
        if ((messageTypes & 8) == 8) {
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            intentFilter.addAction("android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE");
        }
        // WiFi 连接状态
        if ((messageTypes & 16) == 16) {
            intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        }
        // 屏幕亮灭状态
        if ((messageTypes & 32) == 32) {
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.SCREEN_ON");
        }
        if ((messageTypes & 64) == 64) {
            intentFilter.addAction("android.intent.action.ACTION_SHUTDOWN");
        }
        // 蓝牙打开状态
        if ((messageTypes & 256) == 256) {
            intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        }

        // A previous receiver and observer are released first, so calling this again replaces the
        // old registration instead of adding a second one.
        if (receiverRegistered) {
            try {
                SdkContext.context.unregisterReceiver(stateReceiver);
            } catch (Exception e) {
                Logger2.logError("systemphnprd", "", e);
            }
        }
        // 取消监听配置
        if (this.observerRegistered) {
            try {
                SdkContext.context.getContentResolver().unregisterContentObserver(this.settingsObserver);
            } catch (Exception e) {
                Logger2.logError("systemphnprd", "", e);
            }
        }

        boolean observerAdded = false;

        // 监听 WiFi 配置
        if ((messageTypes & 128) == 128) {
            // The false argument limits notifications to this exact setting URI and excludes its
            // descendants.
            try {
                SdkContext.context.getContentResolver().
                        registerContentObserver(Settings.Global.getUriFor("wifi_scan_always_enabled"), false, this.settingsObserver);
                this.observerRegistered = true;
                observerAdded = true;
            } catch (Exception e) {
                Logger2.logError("systemphnprd", "", e);
            }
        }

        // 注册广播接收器，用于监听手机状态变化
        if (intentFilter.countActions() > 0) {
            // An empty filter means no receiver is registered; for example, a mask of only 128
            // falls through and returns the observer's result.
            try {
                // From API 34 the platform requires runtime-registered receivers to declare
                // whether they are exported, so the flag form is used there.
                if (Build.VERSION.SDK_INT >= 34) {
                    SdkContext.context.registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
                } else {
                    SdkContext.context.registerReceiver(stateReceiver, intentFilter);
                }
                this.receiverRegistered = true;
                return true;
            } catch (Exception e) {
                Logger2.logError("systemphnprd", "", e);
            }
        }

        // True if the observer was added even though no receiver was; a mask of 0 returns false.
        return observerAdded;
    }

    @Override
    public final boolean isLocationEnabled2() {
        try {
            // Android 9 (API 28) 以上有判断方法
            if (Build.VERSION.SDK_INT >= 28) {
                // API 28 added a direct query; older versions fall back to the location_mode
                // setting and the provider checks.
                return SystemServiceHelper.getLocationManager().isLocationEnabled();
            } else {
                // A location_mode of 0 means location is off. Any other value still requires the
                // gps or network provider to be enabled, and an exception anywhere yields false.
                if (Settings.Secure.getInt(
                        SdkContext.context.
                                getContentResolver(),
                        "location_mode",
                        0
                ) == 0) {
                    return false;
                } else {
                    return SystemServiceHelper.getLocationManager().
                            isProviderEnabled("gps") ||
                            SystemServiceHelper.getLocationManager().
                                    isProviderEnabled("network");
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return false;
    }

    @Override
    public final boolean isAirplaneModeOn() {
        ContentResolver contentResolver = SdkContext.context.getContentResolver();
        boolean airplaneModeOn = false;
        try {
            // Any nonzero value of the setting means airplane mode is on; a missing setting or an
            // error yields false.
            if (Settings.Global.getInt(contentResolver, "airplane_mode_on", 0) != 0) {
                airplaneModeOn = true;
            }

        } catch (SecurityException e) {
            Logger2.logError("systemphnprd", "", e);
        } catch (Throwable th) {
            Logger2.logError("systemphnprd", "", th);
        }

        return airplaneModeOn;
    }

    @Override
    public final boolean stopMonitoring(JsonListener jsonListener) {
        // 取消监听
        if (this.receiverRegistered) {
            try {
                SdkContext.context.unregisterReceiver(this.stateReceiver);
            } catch (Exception e) {
                Logger2.logError("systemphnprd", "", e);
            }
        }
        // The flag is cleared even when unregistering throws, so a later registerListeners does
        // not try again. The settings observer is not touched here, and true is always returned.
        this.receiverRegistered = false;
        return true;
    }

    @Override
    public final boolean isScreenInteractive() {
        // 懒加载 PowerManager
        if (SystemServiceHelper.powerManager == null) {
            // The PowerManager is cached in a field shared through SystemServiceHelper and is
            // created at most once under its class lock; "power" is the power service name.
            synchronized (SystemServiceHelper.class) {
                if (SystemServiceHelper.powerManager == null) {
                    SystemServiceHelper.powerManager = (PowerManager) SdkContext.context
                            .getApplicationContext().getSystemService("power");
                }
            }
        }
        if (SystemServiceHelper.powerManager == null) {
            Logger2.logMessage("SystemServerHelper", "get null power manager");
        }
        return SystemServiceHelper.powerManager.isInteractive();
    }

    @Override
    public final boolean hasLocationPermission() {
        // Either fine or coarse location is enough for true.
        return PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION") ||
                PermissionUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
    }

    @Override
    public final boolean hasFineLocationPermission() {
        return PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public final boolean hasCoarseLocationPermission() {
        return PermissionUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
    }

    @Override
    public final boolean isNetworkMetered() {
        // Reports on the currently active network only.
        return SystemServiceHelper.getConnectivityManager().isActiveNetworkMetered();
    }

    @Override
    public final boolean hasStoragePermission() {
        return PermissionUtils.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public final boolean hasPhoneStatePermission() {
        return PermissionUtils.hasPermission("android.permission.READ_PHONE_STATE");
    }
}
