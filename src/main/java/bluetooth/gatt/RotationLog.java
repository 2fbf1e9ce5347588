/*
 * Returns a log line built from the current element of a shared Ref.ObjectRef and a
 * characteristic's UUID. The ref is read when invoke() runs, so a change to element after
 * construction still shows in the message; a null characteristic prints as null instead of
 * throwing.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Ref;

public final class RotationLog extends Lambda<Object> implements Function0<Object> {
	public final BluetoothGattCharacteristic characteristic;
	public final Ref.ObjectRef<?> rotation;

	public RotationLog(Ref.ObjectRef<?> rotationState, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
		super(0);
		this.rotation = rotationState;
		this.characteristic = bluetoothGattCharacteristic;
	}

	@Override
	public final Object invoke() {
		StringBuilder append = 
				new StringBuilder().append("执行旋转                ");
		append.append(this.rotation.element);
		append.append("              characteristic:  ");
		BluetoothGattCharacteristic bluetoothGattCharacteristic = this.characteristic;
		return append.append(bluetoothGattCharacteristic == null ? null : bluetoothGattCharacteristic.getUuid()).toString();
	}
}
