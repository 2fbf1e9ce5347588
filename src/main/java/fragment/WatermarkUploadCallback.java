/*
 * Handles the server's reply to a watermark deletion: on success it removes the row at the
 * position captured when the request was made, and on error it shows the server message and leaves
 * the list unchanged.
 */
package fragment;

import com.google.gson.JsonElement;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

public final class WatermarkUploadCallback extends NetCallback<JsonElement> {
    public final BaseQuickAdapter<?, ?> adapter;
    /**
     * Fixed when the request is sent, so it must still point at the same row when the reply
     * arrives.
     */
    public final int position;

    public WatermarkUploadCallback(WatermarkListFragment.WatermarkAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onError(String code, String message, NetResponseBody body) {
        this.showMessage(message);
    }

    @Override
    public final void onSuccess(JsonElement result) {
        BaseQuickAdapter<?, ?> itemAdapter = this.adapter;
        itemAdapter.remove(this.position);
        itemAdapter.notifyDataSetChanged();
    }
}
