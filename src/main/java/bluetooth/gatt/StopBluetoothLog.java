/*
 * Returns a fixed log message; the shared INSTANCE lets callers pass it without allocating each
 * time.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopBluetoothLog extends Lambda<Object> implements Function0<Object> {
	public static final StopBluetoothLog INSTANCE = new StopBluetoothLog();

	public StopBluetoothLog() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "stopBluetooth2 环拍 手动停止蓝牙  ";
	}
}
