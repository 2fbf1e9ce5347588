/*
 * Paged invite history. initView makes the first request and registers the list model as the
 * load-more listener, and onPageLoaded requests again for later pages. loadInviteLog sends
 * BasePagedListView's current page and pageSize as "pageCount" and "pageSize". A reply's list goes
 * to listModel.setData, and an error shows the message and marks the load-more as failed.
 * InviteLogAdapter binds the phone, time and status of each InviteList row.
 */
package com.milaren.asp.ui.user.vip;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.FindInviteList;
import com.milaren.asp.response.InviteList;

import app.geo.Enums;

import recycler.BasePagedListView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class InviteLogActivity extends BasePagedListView {
    public final InviteLogActivity.InviteLogAdapter adapter = new InviteLogActivity.InviteLogAdapter();

    public final void loadInviteLog() {
        // page and pageSize are read when the request is built, so page must already be advanced
        // before this runs for the next page.
        String pageCountValue = String.valueOf(page);
        String pageSizeValue = String.valueOf(pageSize);
        NetCallback<FindInviteList> callback = new NetCallback<FindInviteList>(this) {
            @Override
            public final void onSuccess(FindInviteList o) {
                FindInviteList inviteList = o;
                // A null body adds nothing and does not call loadMoreFail, so the load-more state
                // is left as it was.
                if (inviteList != null) {
                    InviteLogActivity.this.listModel.setData(inviteList.getList());
                }
            }

            @Override
            public final void onError(String code, String message, NetResponseBody<?> body) {
                showMessage(message);
                // Marking the failure takes the adapter's load-more footer out of its loading
                // state.
                InviteLogActivity.this.adapter.getLoadMoreModule().loadMoreFail();
            }
        };
        ApiClient.client.findInviteList(RequestParams.buildSignedParams(Enums.buildParams(pageCountValue, "pageCount", pageSizeValue, "pageSize"), false, null, 3)).enqueue(callback);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_invite_log;
    }

    @Override
    public final void initView() {
        loadInviteLog();
        adapter.getLoadMoreModule().setOnLoadMoreListener(listModel);
    }

    /** Runs after the list model has advanced the page for a load-more. */
    @Override
    public final void onPageLoaded() {
        loadInviteLog();
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule return a module for this
     * adapter.
     */
    public final class InviteLogAdapter extends BaseQuickAdapter implements LoadMoreModule {
        @Override
        public final void convert(BaseViewHolder holder, Object item) {
            // The adapter starts with a null list and gets its items through listModel. Each item
            // is cast to InviteList.
            InviteList invite = (InviteList) item;
            holder.setText(R.id.tv_phone, invite.getPhone());
            holder.setText(R.id.tv_time, invite.getTime());
            holder.setText(R.id.tv_status, invite.getStatus());
        }

        public InviteLogAdapter() {
            super(R.layout.layout_invite_log_171, null);
        }
    }
}
