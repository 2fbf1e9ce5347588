/*
 * Result handler for agent management actions: errors show the server message, and success shows a
 * toast and refreshes the agent list.
 */
package app.agent.handlers;

import com.google.gson.JsonElement;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.agent.AgentManagementActivity;

import app.screen.ToastUtil;

public final class OperationCallback extends NetCallback<JsonElement> {

    public OperationCallback(final AgentManagementActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final AgentManagementActivity activity;

    @Override
    public void onError(String code, String msg, NetResponseBody<?> body) {
        showMessage(msg);
    }

    @Override
    public void onSuccess(JsonElement data) {
        JsonElement response = data;
        ToastUtil.show("操作成功");
        // The reply body is unused; only the page reset and the reload matter, in that order.
        activity.page = 1;
        activity.loadAgentList();
    }
}
