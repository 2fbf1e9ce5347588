/*
 * Returns a log line with the name of the device behind the stored BluetoothGatt; a null name from
 * getName() prints as null.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothGatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GattDeviceNameLog extends Lambda<Object> implements Function0<Object> {
	public final BluetoothGatt gatt;

	public GattDeviceNameLog(BluetoothGatt bluetoothGatt) {
		super(0);
		this.gatt = bluetoothGatt;
	}

	@Override
	public final Object invoke()
	{
		return "findGattService 当前设备:           " + this.gatt.getDevice().getName();
	}
}
