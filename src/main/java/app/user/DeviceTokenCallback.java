/*
 * Logs the outcome of uploading the push device token after login: a failure with its code and
 * message, a success with a fixed line. Nothing else happens either way.
 */
package app.user;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import logging.Logger2;
import com.google.gson.JsonElement;

public final class DeviceTokenCallback extends NetCallback<JsonElement> {

    @Override
    public final void onError(String errorId, String errorMessage, NetResponseBody<?> netResponseBody) {
        Logger2.logLazy(new DeviceTokenFailureMessage(errorId, errorMessage));
    }

    @Override
    public final void onSuccess(JsonElement data) {
        JsonElement response = data;
        Logger2.logLazy(UploadSuccessMessage.INSTANCE);
    }
}
