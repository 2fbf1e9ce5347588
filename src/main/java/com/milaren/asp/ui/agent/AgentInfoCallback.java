/*
 * Turns the agent info response into the agent home screen: nickname and photo, an optional
 * parent-agent section, the agent name line and three shortcut tiles chosen by agent type. It also
 * stores the agent type on the activity. Errors only show the server message, and a null body
 * changes nothing.
 */
package com.milaren.asp.ui.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.AgentInfo;
import com.milaren.asp.response.ParentAgentInfo;
import com.milaren.asp.ui.custom.MyCustomActivity;
import com.milaren.asp.ui.custom.OrderManageActivity;
import com.milaren.asp.ui.custom.ProActivity;

import app.image.ImageLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AgentInfoCallback extends NetCallback<AgentInfo> {
    public final AgentIndexActivity activity;

    public AgentInfoCallback(AgentIndexActivity agentIndexActivity) {
        super(agentIndexActivity);
        this.activity = agentIndexActivity;
    }

    @Override
    public final void onError(String code, String message, NetResponseBody<?> responseBody) {
        showMessage(message);
    }

    @Override
    public final void onSuccess(AgentInfo bean) {
        if (bean != null) {
            AgentIndexActivity agentIndexActivity = this.activity;
            agentIndexActivity.getBinding().tvNickName.setText(bean.getNickName());
            ImageLoader.loadCircularHead(bean.getPhoto(), agentIndexActivity.getBinding().ivPhoto);
            // The parent section is shown only when parent info exists; GONE otherwise removes its
            // space from the layout.
            if (bean.getParentAgentInfo() != null) {
                agentIndexActivity.getBinding().clAgentType.setVisibility(View.VISIBLE);
                ParentAgentInfo parentAgentInfo = bean.getParentAgentInfo();
                // getParentAgentInfo is called again after the null check, so this assertion
                // relies on the getter returning the same value each time.
                Intrinsics.checkNotNull(parentAgentInfo);
                ImageLoader.loadCircularHead(parentAgentInfo.getPhoto(), agentIndexActivity.getBinding().ivHead);
                TextView textView = agentIndexActivity.getBinding().tvUserNam;
                ParentAgentInfo parentAgentInfo2 = bean.getParentAgentInfo();
                Intrinsics.checkNotNull(parentAgentInfo2);
                textView.setText(parentAgentInfo2.getNickName());
            } else {
                agentIndexActivity.getBinding().clAgentType.setVisibility(View.GONE);
            }
            ArrayList entries = new ArrayList<>();
            agentIndexActivity.agentType = bean.getAgentType();
            // Type 0 gets order, management and recruit tiles, and only its order tile carries a
            // bundle with type set to the agent type, here 0.
            if (bean.getAgentType() == 0) {
                agentIndexActivity.getBinding().tvAgentName.setText("" + bean.getAgentName());
                Bundle bundle = new Bundle();
                bundle.putInt("type", bean.getAgentType());
                entries.add(new AgentIndexActivity.AgentEntry("", R.mipmap.icon_agent_order, OrderManageActivity.class, bundle));
                entries.add(new AgentIndexActivity.AgentEntry("", R.mipmap.icon_agent_manage, AgentManagementActivity.class));
                entries.add(new AgentIndexActivity.AgentEntry("", R.mipmap.icon_agent_exit, RecruitActivity.class));
                // VISIBLE for type 0; other types use INVISIBLE, which hides the count but keeps
                // its space.
                agentIndexActivity.getBinding().tvAgentCount.setVisibility(View.VISIBLE);
            } else {
                agentIndexActivity.getBinding().tvAgentCount.setVisibility(View.INVISIBLE);
                // Any non-zero type gets the agent name and agent code joined, plus pro, order and
                // my-custom tiles.
                agentIndexActivity.getBinding().tvAgentName.setText("" + bean.getAgentName() + "" + bean.getAgentCode());
                entries.add(new AgentIndexActivity.AgentEntry("", R.mipmap.icon_agent_pro, ProActivity.class));
                entries.add(new AgentIndexActivity.AgentEntry("", R.mipmap.icon_agent_order, OrderManageActivity.class));
                entries.add(new AgentIndexActivity.AgentEntry("", R.mipmap.icon_agent_mycustom, MyCustomActivity.class));
            }
            // setList replaces the adapter's previous tiles, so repeated responses do not pile up
            // entries.
            agentIndexActivity.adapter.setList(entries);
        }
    }
}
