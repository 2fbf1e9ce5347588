/*
 * Returns a log line with a service's UUID string and its getType() value, which is
 * SERVICE_TYPE_PRIMARY (0) or SERVICE_TYPE_SECONDARY (1).
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothGattService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GattServiceLog extends Lambda<Object> implements Function0<Object> {
	public final BluetoothGattService service;
	public final String uuid;

	public GattServiceLog(String uuid, BluetoothGattService bluetoothGattService) {
		super(0);
		this.uuid = uuid;
		this.service = bluetoothGattService;
	}

	@Override
	public final Object invoke()
	{
		return "   服务UUID            " + this.uuid
				+ "               " + this.service.getType() + "       ";
	}
}
