/*
 * Network callback bound to an Overlay: success makes the overlay call requestFilters, while an
 * error shows the server message and dismisses the overlay's loading dialog when one exists.
 */
package app.dialog;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import app.ui.loading.LoadingDialog;

public final class LoadingResponseCallback extends NetCallback<Object> {
    public final Overlay dialog;

    public LoadingResponseCallback(Overlay dialog) {
        super(dialog);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object response) {
        this.dialog.requestFilters();
    }

    @Override
    public void onError(String code, String msg, NetResponseBody response) {
        showMessage(msg);
        LoadingDialog loadingDialog = this.dialog.loadingDialog;
        // The overlay may have no loading dialog at this point, so it is checked for null before
        // dismissing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
