/*
 * Network callback for a PhotoParams response: success stores the response in the shared
 * TimeoutConfig singleton and then forwards it to the optional listener; an error only asks the
 * listener to show an empty message.
 */
package app.authority;

import app.featureusage.TimeoutConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.PhotoParams;

public final class ConfigCallback extends NetCallback<PhotoParams> {

    public final NetCallback<PhotoParams> listener;

    @Override
    public final void onSuccess(PhotoParams resp) {
        PhotoParams response = (PhotoParams) resp;
        // The singleton is made here if nothing has made it yet, so the write below has an object
        // to land on.
        if (TimeoutConfig.instance == null) {
            TimeoutConfig.instance = new TimeoutConfig();
        }
        TimeoutConfig config = TimeoutConfig.instance;
        config.config = response;

        NetCallback<PhotoParams> callback = listener;
        if (callback != null) {

            callback.onSuccess(response);

        }
    }

    public ConfigCallback(NetCallback<PhotoParams> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody raw) {
        NetCallback<PhotoParams> callback = listener;
        if (callback != null) {
            // The error code, message and body are not passed on.
            callback.showMessage("");

        }
    }
}
