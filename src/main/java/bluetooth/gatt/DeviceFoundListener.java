/*
 * Receives each found BluetoothDevice through its single callback.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothDevice;

public interface DeviceFoundListener {
	void onDeviceFound(BluetoothDevice device);
}
