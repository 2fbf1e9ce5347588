/*
 * Network callback whose success and error handlers both do nothing, so the JSON response and any
 * error it receives are discarded.
 */
package app.photo.adjust;

import com.google.gson.JsonElement;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class EmptyNetCallback extends NetCallback<JsonElement> {
    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
    }

    @Override
    public final void onSuccess(JsonElement apiResponse) {
    }
}
