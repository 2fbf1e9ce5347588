/*
 * Returns a fixed log message; callers pass the shared INSTANCE instead of creating a new object
 * each time.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceAvailableLog extends Lambda<Object> implements Function0<Object> {
	public static final DeviceAvailableLog INSTANCE = new DeviceAvailableLog();
	public DeviceAvailableLog() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return " --- 环拍 当前设备可用-----------------------";
	}
}
