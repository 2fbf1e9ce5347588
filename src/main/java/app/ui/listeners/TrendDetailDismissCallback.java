/*
 * Network callback for a trend detail request whose result is not used: success and error both
 * dismiss the activity's loading dialog, and an error also shows its message.
 */
package app.ui.listeners;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.TrendsDetailActivity;

public final class TrendDetailDismissCallback extends NetCallback<Object> {

    public final TrendsDetailActivity activity;

    public TrendDetailDismissCallback(TrendsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onError(String code, String message, NetResponseBody netResponseBody) {
        showMessage(message);
        activity.getLoadingDialog().dismiss();
    }
}
