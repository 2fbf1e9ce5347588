/*
 * Returns a fixed log message; callers reuse the shared INSTANCE instead of allocating one each
 * time.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoAdapterLog extends Lambda<Object> implements Function0<Object> {
	public static final NoAdapterLog INSTANCE = new NoAdapterLog();

	public NoAdapterLog() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return "环拍  无适配器/蓝牙功能不用";
	}
}
