/*
 * Builds one log line for a GATT characteristic seen during the service search: the service UUID,
 * the characteristic UUID, its properties and permissions bit masks, and its value. The value goes
 * through StringBuilder.append(Object), so a byte array prints as its type and identity hash, and
 * a null value prints as null.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GattCharacteristicLog extends Lambda<Object> implements Function0<Object> {
	public final BluetoothGattCharacteristic characteristic;
	public final String uuid;

	public GattCharacteristicLog(String uuid, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
		super(0);
		this.uuid = uuid;
		this.characteristic = bluetoothGattCharacteristic;
	}

	@Override
	public final Object invoke()
	{
		StringBuilder append = 
				new StringBuilder().append("   服务UUID            ").append(this.uuid);
		append.append("             特征id     ");
		append.append(this.characteristic.getUuid());
		append.append("      properties");
		append.append(this.characteristic.getProperties());
		append.append("         权限");
		append.append(this.characteristic.getPermissions());
		append.append("    特征值");
		append.append(this.characteristic.getValue());
		append.append("  ");
		return append.toString();
	}
}
