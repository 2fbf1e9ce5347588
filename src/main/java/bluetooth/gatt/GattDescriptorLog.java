/*
 * Builds one log line for a descriptor seen during the service search, joining the service UUID
 * string, the owning characteristic's UUID and the descriptor's UUID with fixed labels. The text
 * is only assembled when invoke() is called, so creating the object just stores three references.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GattDescriptorLog extends Lambda<Object> implements Function0<Object> {
	  public final BluetoothGattCharacteristic characteristic;
	  public final BluetoothGattDescriptor descriptor;
	  public final String uuid;

	public GattDescriptorLog(String uuid, BluetoothGattCharacteristic bluetoothGattCharacteristic, BluetoothGattDescriptor bluetoothGattDescriptor) {
		super(0);
		this.uuid = uuid;
		this.characteristic = bluetoothGattCharacteristic;
		this.descriptor = bluetoothGattDescriptor;
	}

	@Override
	public final Object invoke()
	{
		StringBuilder append = 
				new StringBuilder().append("   服务UUID            ").append(this.uuid);
		append.append("             特征id     ");
		append.append(this.characteristic.getUuid());
		append.append("       通知ID     ");
		append.append(this.descriptor.getUuid());
		append.append("        ");
		return append.toString();
	}
}
