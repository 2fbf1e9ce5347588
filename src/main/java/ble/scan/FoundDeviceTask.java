/*
 * Handles one Bluetooth device-discovery broadcast and records the found device in the scanner's
 * shared scanResults map. The intent is dropped unless its action is the FOUND action, a device is
 * attached, BLUETOOTH_CONNECT is granted on API 31 and up, the device reports classic or dual-mode
 * type, and its address is non-empty. An accepted device is keyed by its address converted to a
 * long, and fillDevice writes it into a new or existing BluetoothDevice2 entry. Exceptions in
 * either phase are logged and end the run.
 */
package ble.scan;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import bluetooth.device.BluetoothDevice2;
import logging.Logger2;
import platform.compat.PermissionUtils;
import app.tasks.MacAddress;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class FoundDeviceTask implements Runnable {
    public final BleScanner scanner;
    public final Intent intent;

    @Override
    public final void run() {
        BleScanner bleScanner = this.scanner;
        Intent foundIntent = this.intent;
        BluetoothDevice dev;
        short rssi;
        ConcurrentHashMap map;

        long key;
        Exception e;
        try {
            if (!Objects.equals(foundIntent.getAction(), "android.bluetooth.device.action.FOUND")) {
                return;
            }

            dev = (BluetoothDevice)foundIntent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            if (dev == null) {
                return;
            }

            // Android 12+ needs BLUETOOTH_CONNECT to read device details
            if (Build.VERSION.SDK_INT >= 31 && !PermissionUtils.hasPermission("android.permission.BLUETOOTH_CONNECT")) {
                return;
            }

            int type = dev.getType();
            // 1 = classic, 3 = dual mode
            boolean supportsClassic = (type == 1 || type == 3);
            if (!supportsClassic) {
                return;
            }

            // When the broadcast carries no RSSI extra, 127 is used, and this value goes to
            // fillDevice unchanged.
            rssi = foundIntent.getShortExtra("android.bluetooth.device.extra.RSSI", (short)127);
            if (TextUtils.isEmpty(dev.getAddress())) {
                return;
            }

            // One address always yields the same key, so a repeated discovery of a device updates
            // its existing map entry instead of adding a second one.
            key = MacAddress.toLong(dev.getAddress());
        } catch (Exception ex) {
            e = ex;
            Logger2.w("sysblueprd", e);
            return;
        }

        map = bleScanner.scanResults;
        try {
            // An existing entry is reused so fillDevice updates it in place; only a first sighting
            // allocates a new object.
            BluetoothDevice2 targetelement =(BluetoothDevice2)map.get(key);
            if (targetelement == null) {
                targetelement = new BluetoothDevice2();
            }

                this.scanner.fillDevice(dev, targetelement, rssi, null, null);
                // For a new entry this put adds it to the map; for an existing entry it stores the
                // same object again.
                map.put(key, targetelement);
        } catch (Exception ex) {
            e = ex;
            Logger2.w("sysblueprd", e);
        }

    }

    /**
     * Nothing runs until run() is invoked, and the intent is read only then.
     */
    public FoundDeviceTask(BleScanner bleScanner, Intent intent) {
        this.scanner = bleScanner;
        this.intent = intent;
    }
}
