/*
 * Network callback for a PhotoParams request whose outcome does not change what follows. On both
 * success and error, the view model initialises its params from config and the activity's loading
 * state is cleared. The response body, the error code and message, and any showMessage text are
 * all ignored.
 */
package com.milaren.asp.ui.photo;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.PhotoParams;

public final class PhotoAdjustNetCallback extends NetCallback<PhotoParams> {

    public final PhotoAdjustActivity activity;

    @Override
    public final void showMessage(String message) {
    }

    public PhotoAdjustNetCallback(PhotoAdjustActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody errorBody) {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        photoAdjustActivity.getViewModel().initParamsFromConfig();
        photoAdjustActivity.setLoading(false);
    }

    @Override
    public final void onSuccess(PhotoParams obj) {
        PhotoParams body = (PhotoParams) obj;
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // Params are set up before loading is cleared, in the same order as onError.
        photoAdjustActivity.getViewModel().initParamsFromConfig();
        photoAdjustActivity.setLoading(false);
    }
}
