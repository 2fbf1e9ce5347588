/*
 * When the report succeeds, logs the UploadSuccessLog message through Logger2 and then fetches the
 * feature use counts; errors are ignored.
 */
package com.milaren.asp.net;

import app.authority.FindAuthorityRepository;
import com.google.gson.JsonElement;
import logging.Logger2;

public final class DeviceCallback extends NetCallback<JsonElement> {

    @Override
    public final void onSuccess(JsonElement data) {
        Logger2.log(UploadSuccessLog.INSTANCE);
        FindAuthorityRepository.fetchFeatureUseTimes();
    }

    @Override
    public final void onError(String msg, String errorCode, NetResponseBody<?> body) {
    }
}
