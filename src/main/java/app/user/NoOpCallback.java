/*
 * Network callback that ignores both outcomes: errors and String responses are dropped with no
 * message, state change or retry.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class NoOpCallback extends NetCallback<String> {
    @Override
    public final void onError(String errCode, String message, NetResponseBody<?> netResponseBody) {
    }

    @Override
    public final void onSuccess(String response) {
    }
}
