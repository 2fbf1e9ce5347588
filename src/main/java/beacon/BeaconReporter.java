package beacon;

import java.util.List;

import bluetooth.device.BluetoothDevice2;

/**
 * Hears the beacons a scan has seen, with the kind of scan that saw them.
 */
public interface BeaconReporter {
    void report(List<BluetoothDevice2> devices, int scanType);
}
