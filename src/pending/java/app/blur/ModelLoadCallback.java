package app.blur;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.photo.view.FilterFragment;

/**
 * Callback whose success and error handlers both ignore the result.
 */
public final class ModelLoadCallback extends NetCallback {
    public ModelLoadCallback(FilterFragment fragment) {
        super(fragment);
    }

    @Override
    public final void onSuccess(Object response) {
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody response) {
    }
}
