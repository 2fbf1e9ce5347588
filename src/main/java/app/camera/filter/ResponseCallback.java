/*
 * Network callback that chooses which camera to open from the phone-parameters response. If the
 * first list entry has a macro camera id that is present and not blank, the macro camera opens. A
 * null response, an empty list, a missing or blank id, or any error opens the default camera
 * instead. Each callback makes exactly one open call.
 */
package app.camera.filter;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.PhoneParameters;
import com.milaren.asp.response.PhoneParametersList;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import logging.Logger2;

import java.util.ArrayList;

public final class ResponseCallback extends NetCallback<PhoneParametersList> {
    public final BasePatFilterActivity activity;

    public ResponseCallback(BasePatFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PhoneParametersList result) {
        ArrayList<PhoneParameters> list;
        PhoneParameters first;
        String deviceId;
        // a blank or missing camera id counts as none
        if (result == null || (list = result.getList()) == null || (first = kotlin.collections.CollectionsKt.firstOrNull((java.util.List<PhoneParameters>) list)) == null
                || (deviceId = first.getMacroCameraId()) == null || kotlin.text.StringsKt.isBlank(deviceId)) {
            // Reached at the first null in the chain; for example, an empty list makes firstOrNull
            // return null and skips reading the id.
            deviceId = null;
        }

        BasePatFilterActivity activity = this.activity;
        if (deviceId != null) {
            Logger2.log("macroCameraId: " + deviceId);
            activity.openMacroCamera(deviceId);
        } else {
            activity.openDefaultCamera();
        }

    }

    @Override
    public final void onError(String code, String msg, NetResponseBody<?> body) {
        // The code, message and body are not inspected; every failure falls back to the default
        // camera.
        this.activity.openDefaultCamera();
    }
}
