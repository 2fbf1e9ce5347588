package beacon;

import java.util.List;

import bluetooth.device.BluetoothDevice2;
import threading.AppContext;

/**
 * The location stack's Bluetooth beacon scanner: the iBeacon scan a request starts and stops, the
 * reporter that hears the beacons seen, and the devices seen within a window (ms).
 */
public interface IBeaconScanner {
    boolean isReady();

    boolean setListener(BeaconReporter reporter, AppContext context);

    boolean hasPermission();

    List<BluetoothDevice2> getDevices(int windowMillis);

    boolean startIBeaconScan(IBeaconRequest request, AppContext context);

    boolean stopScan(BeaconReporter reporter);

    boolean isBluetoothEnabled();

    boolean stopIBeaconScan(IBeaconRequest request);
}
