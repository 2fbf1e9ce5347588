/*
 * Network callback for an ImageSource2 result that takes no action: the error details are dropped
 * and a successful result is only cast to a local.
 */
package app.authority;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import model.ImageSource2;

public final class EmptyNetCallback extends NetCallback<ImageSource2> {

    @Override
    public final void onError(String code, String msg, NetResponseBody responseBody) {
    }

    @Override
    public final void onSuccess(ImageSource2 obj) {
        ImageSource2 it = (ImageSource2) obj;
    }

    public EmptyNetCallback() {
    }
}
