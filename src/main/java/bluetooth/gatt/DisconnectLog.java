/*
 * Returns a fixed disconnect message followed by the raw status code passed in at construction.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisconnectLog extends Lambda<Object> implements Function0<Object> {
	public final int status;

	public DisconnectLog(int status) {
		super(0);
		this.status = status;
	}

	@Override
	public final Object invoke() {
		return "环拍   onConnectionStateChange断开连接 " + this.status;
	}
}
