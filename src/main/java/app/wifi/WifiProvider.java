package app.wifi;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import location.SdkContext;
import platform.compat.PermissionUtils;
import platform.compat.SignalExecutor;
import platform.compat.SystemServiceHelper;
import platform.compat.WifiScanUtils;
import threading.AppContext;

/**
 * The location stack's Wi-Fi source on the platform's WifiManager: scans are started on request,
 * and each scan's results, read when the platform announces them, reach the registered listeners
 * as WifiInfo2 records on the listeners' own loopers.
 */
public final class WifiProvider implements WifiSource {
    private final Map<WifiListener, Handler> listeners = new LinkedHashMap<>();
    private BroadcastReceiver receiver;

    public synchronized void registerListener(WifiListener listener, AppContext context) {
        if (listener == null) {
            return;
        }
        Looper looper = SignalExecutor.getLooper(context);
        listeners.put(listener, new Handler(looper != null ? looper : Looper.getMainLooper()));
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onScanAvailable(intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
                }
            };
            IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            Context app = (Context) SdkContext.appContext;
            if (Build.VERSION.SDK_INT >= 33) {
                app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                app.registerReceiver(receiver, filter);
            }
        }
    }

    public synchronized void unregisterListener(WifiListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            ((Context) SdkContext.appContext).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    synchronized void onScanAvailable(boolean updated) {
        List<WifiInfo2> records;
        try {
            records = WifiScanUtils.toWifiRecords(SystemServiceHelper.getWifiManager().getScanResults());
        } catch (SecurityException e) {
            records = new ArrayList<>();
            updated = false;
        }
        final boolean success = updated;
        for (Map.Entry<WifiListener, Handler> entry : listeners.entrySet()) {
            final WifiListener listener = entry.getKey();
            final List<WifiInfo2> copy = new ArrayList<>(records);
            entry.getValue().post(() -> listener.onScanResults(copy, success));
        }
    }

    @Override
    public WifiInfo2 getLastWifi() {
        WifiManager manager = SystemServiceHelper.getWifiManager();
        if (manager == null || !PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null;
        }
        return WifiScanUtils.fromWifiInfo(manager.getConnectionInfo());
    }

    /** Scans need the location permission and Wi-Fi on (or the platform's scanning while Wi-Fi is off). */
    @Override
    public boolean isWifiReady() {
        WifiManager manager = SystemServiceHelper.getWifiManager();
        return manager != null && PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && (manager.isWifiEnabled() || manager.isScanAlwaysAvailable());
    }

    @Override
    public boolean startScan() {
        return SystemServiceHelper.getWifiManager().startScan();
    }
}
