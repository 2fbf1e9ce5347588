/*
 * Returns a log line showing the newState and status of a connection state change, padded with
 * fixed spaces. Both ints print as raw numbers, e.g. newState 1 and status 0.
 */
package bluetooth.gatt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStateLog extends Lambda<Object> implements Function0<Object> {
	public final int newState;
	public final int status;

	public ConnectionStateLog(int newState, int status) {
		super(0);
		this.newState = newState;
		this.status = status;
	}

	@Override
	public final Object invoke() {
		return new StringBuilder("环拍       onConnectionStateChange        newState    ").append(this.newState).append("                  status     ").append(this.status).append("                                          ").toString();
	}
}
