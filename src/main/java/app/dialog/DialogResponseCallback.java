/*
 * Network callback bound to an Overlay: a successful response makes the overlay call
 * requestFilters again, while errors are silently ignored and nothing is shown or dismissed.
 */
package app.dialog;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class DialogResponseCallback extends NetCallback<Object> {
    public final Overlay dialog;

    public DialogResponseCallback(Overlay dialog) {
        super(dialog);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object response) {
        this.dialog.requestFilters();
    }

    @Override
    public void onError(String code, String msg, NetResponseBody response) {
    }
}
