/*
 * Dialog button handler shared by two screens, choosing its action by type: 0 rejects an agent in
 * the agent management list, and any other value deletes a product from the exhibition hall list.
 * In both cases it dismisses the dialog and reads the id of the adapter item at position. It then
 * puts the id in RequestParams, signs them with buildSignedParams and enqueues the request through
 * ApiClient.client with a callback that updates the screen. target and adapter must be the
 * activity and adapter types that match type, since they are cast without checks.
 */
package app.agent.handlers;

import android.content.DialogInterface;

import app.ui.listeners.ProductDeleteCallback;

import adapters.OrderDetailAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.AgentListBean;
import com.milaren.asp.ui.agent.AgentManagementActivity;
import com.milaren.asp.ui.index.ExhibitionHallActivity;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewBindingActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * type selects the branch in onClick; position is the adapter index of the item the dialog was
     * opened for.
     */
    public DialogClickListener(final BaseViewBindingActivity target, final BaseQuickAdapter adapter, final int position, final int type) {
        this.target = target;
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    public final BaseViewBindingActivity target;
    public final BaseQuickAdapter adapter;
    public final int position;
    public final int type;

    @Override
    public void onClick(DialogInterface d, int i) {
        switch (type) {
            case 0: {
                final AgentManagementActivity.AgentListAdapter listAdapter = (AgentManagementActivity.AgentListAdapter) adapter;
                final AgentManagementActivity activity = (AgentManagementActivity) target;
                final int pos = position;
                // The Intrinsics checks throw a NullPointerException if any argument is null,
                // before any request is made.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(d, "dialogInterface");
                // The dialog is closed before the request is sent, so it does not wait for the
                // server reply.
                d.dismiss();
                final String id = ((AgentListBean) listAdapter.getItem(pos)).getAgentId();
                final RejectCallback callback = new RejectCallback(activity);
                Intrinsics.checkNotNullParameter(id, "id");
                final PhotoApi api = ApiClient.client;
                final RequestParams params = new RequestParams();
                params.put(id, "id");
                api.rejectAgent(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
                break;
            }
            default: {
                final ExhibitionHallActivity activity = (ExhibitionHallActivity) target;
                final OrderDetailAdapter listAdapter = (OrderDetailAdapter) adapter;
                final int pos = position;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(listAdapter, "$this_apply");
                Intrinsics.checkNotNullParameter(d, "d");
                d.dismiss();
                final String id = ((ProductInfo) listAdapter.getItem(pos)).getId();
                // The position goes to the callback as well as being used to read the id.
                final ProductDeleteCallback callback = new ProductDeleteCallback(activity, pos);
                Intrinsics.checkNotNullParameter(id, "id");
                final PhotoApi api = ApiClient.client;
                final RequestParams params = new RequestParams();
                params.put(id, "id");
                api.deleteProduct(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
            }
        }
    }
}
