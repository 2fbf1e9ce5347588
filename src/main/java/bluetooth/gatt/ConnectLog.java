/*
 * Returns a fixed log message through a shared INSTANCE, so no new object is needed per call.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectLog extends Lambda<Object> implements Function0<Object> {
	public static final ConnectLog INSTANCE = new ConnectLog();

	public ConnectLog() { super(0); }

	@Override
	public final Object invoke() { return "环拍  connect 执行连接"; }
}
