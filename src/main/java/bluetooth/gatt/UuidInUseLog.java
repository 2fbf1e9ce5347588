/*
 * Returns a fixed label followed by the UUID string given at construction.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UuidInUseLog extends Lambda<Object> implements Function0<Object> {
	public final String uuid;

	public UuidInUseLog(String uuid) {
		super(0);
		this.uuid = uuid;
	}

	@Override
	public final Object invoke()
	{
		return "当前使用UUID                " + this.uuid;
	}
}
