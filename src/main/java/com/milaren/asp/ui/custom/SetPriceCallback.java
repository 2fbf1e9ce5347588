/*
 * Handles the reply to a price change for one ProActivity row. It writes the returned current
 * price, goods id, share flag and commission into that row's item. It then redraws only that row
 * and shows a success toast. On error it shows the server message.
 */
package com.milaren.asp.ui.custom;

import com.milaren.asp.bean.MemberGoodsListInfo;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.AgentMemberGoodsSetPrice;

import app.screen.ToastUtil;

public final class SetPriceCallback extends NetCallback<AgentMemberGoodsSetPrice> {
    public final ProActivity.ProAdapter adapter;
    /**
     * The adapter position captured when the request was made; the reply updates whatever item is
     * at this position when it arrives.
     */
    public final int position;

    public SetPriceCallback(ProActivity.ProAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onSuccess(AgentMemberGoodsSetPrice data) {
        AgentMemberGoodsSetPrice result = data;
        // A null body changes nothing and shows no toast.
        if (result != null) {
            ProActivity.ProAdapter adapter = this.adapter;
            int position = this.position;
            ((MemberGoodsListInfo) adapter.getItem(position)).setCurrentPrice(result.getCurrentPrice());
            ((MemberGoodsListInfo) adapter.getItem(position)).setAgentMemberGoodsId(result.getAgentMemberGoodsId());
            ((MemberGoodsListInfo) adapter.getItem(position)).setShowShareBtn(result.getShowShareBtn());
            ((MemberGoodsListInfo) adapter.getItem(position)).setCommission(result.getCommission());
            // Only the edited row is rebound, which refreshes its price text, commission and share
            // button.
            adapter.notifyItemChanged(position);
            ToastUtil.show("设置成功");
        }

    }

    @Override
    public final void onError(String code, String msg, NetResponseBody<?> body) {
        // Errors leave the row unchanged.
        this.showMessage(msg);
    }
}
