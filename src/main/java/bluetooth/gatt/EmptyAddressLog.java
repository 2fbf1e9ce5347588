/*
 * Returns a fixed log message; the shared INSTANCE avoids creating a new object for each use.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAddressLog extends Lambda<Object> implements Function0<Object> {

	public static final EmptyAddressLog INSTANCE = new EmptyAddressLog();

	public EmptyAddressLog() { super(0); }

	@Override
	public final Object invoke() { return "环拍  地址是空的 "; }
}
