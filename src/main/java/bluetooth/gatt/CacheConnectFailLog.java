/*
 * Returns a fixed log message; the shared INSTANCE lets callers pass it without allocating each
 * time.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheConnectFailLog extends Lambda<Object> implements Function0<Object> {
	public static final CacheConnectFailLog INSTANCE = new CacheConnectFailLog();

	public CacheConnectFailLog() { super(0); }

	@Override
	public final Object invoke() { return "环拍  缓存对象连接不上"; }
}
