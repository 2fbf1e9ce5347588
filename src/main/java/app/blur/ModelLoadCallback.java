/*
 * A network callback for a JSON response, tied to a filter fragment through the base constructor.
 * Both the success handler and the error handler have empty bodies, so neither outcome changes any
 * state here.
 */
package app.blur;

import com.google.gson.JsonElement;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.photo.view.FilterFragment;

public final class ModelLoadCallback extends NetCallback<JsonElement> {
    public ModelLoadCallback(FilterFragment fragment) {
        super(fragment);
    }

    @Override
    public final void onSuccess(JsonElement response) {
    }

    @Override
    public final void onError(String code, String msg, NetResponseBody response) {
    }
}
