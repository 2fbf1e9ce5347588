package com.milaren.asp.net;

import app.authority.FindAuthorityRepository;
import logging.Logger2;

/**
 * After a successful report, logs it and refreshes feature use counts; errors are ignored on
 * purpose.
 */
public final class DeviceCallback extends NetCallback {

    @Override
    public final void onSuccess(Object data) {
        Logger2.log(UploadSuccessLog.INSTANCE);
        FindAuthorityRepository.fetchFeatureUseTimes();
    }

    @Override
    public final void onError(String msg, String errorCode, NetResponseBody body) {
    }
}
