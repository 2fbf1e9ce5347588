/*
 * Handles the reply to rejecting an agent from the agent management list: a failure shows the
 * message, and a success shows a toast and reloads the agent list.
 */
package app.agent.handlers;

import com.google.gson.JsonElement;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.agent.AgentManagementActivity;

import app.screen.ToastUtil;

public final class RejectCallback extends NetCallback<JsonElement> {

    public RejectCallback(final AgentManagementActivity activity) {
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
        ToastUtil.show("已拒绝");
        // page goes back to 1 first, so that loadAgentList fetches the list from its first page.
        activity.page = 1;
        activity.loadAgentList();
    }
}
