/*
 * Lists one agent's orders page by page: initView reads the agent id from the intent, requests
 * that agent's order statistics and loads the first page, and onPageLoaded fetches later pages
 * with the same id. A load-more listener is attached to the shared order adapter.
 */
package com.milaren.asp.ui.agent;

import android.os.BaseBundle;

import com.milaren.asp.databinding.ActivityOrderLogBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.custom.OrderManageActivity;

import app.agent.handlers.OrderLogListCallback;
import app.agent.handlers.OrderLogSummaryCallback;
import app.agent.handlers.ViewCallback;

import recycler.BasePagedListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class OrderLogActivity extends BasePagedListFragment<ActivityOrderLogBinding> {
    public static final int DEFAULT_LOG_TYPE;

    public final OrderManageActivity.OrderAdapter adapter;
    public String orderId = "";

    static {
        DEFAULT_LOG_TYPE = 0;
    }

    public OrderLogActivity() {
        OrderManageActivity.OrderAdapter orderAdapter = new OrderManageActivity.OrderAdapter();
        // Registered in the constructor, before initView, so paging is wired before the first page
        // arrives.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new ViewCallback(1, this));
        this.adapter = orderAdapter;
    }

    @Override
    public final void initView() {
        BaseBundle extras = getIntent().getExtras();
        // With no extras, String.valueOf(null) stores the text null, so the id is never a Java
        // null.
        String id = this.orderId = String.valueOf(extras != null ? extras.getString("", "") : null);
        OrderLogSummaryCallback summaryCallback = new OrderLogSummaryCallback(this);
        PhotoApi api = ApiClient.client;
        RequestParams params = new RequestParams();
        params.put(id, "agentId");
        api.getAgentOrderStatistics(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(summaryCallback);
        ApiRequests.queryOrders(this.pageSize, this.page, "", 3, "", "", this.orderId, new OrderLogListCallback(this));
    }

    @Override
    public final void onPageLoaded() {
        // Same query as in initView, reading page and pageSize from the base class at call time.
        ApiRequests.queryOrders(this.pageSize, this.page, "", 3, "", "", this.orderId, new OrderLogListCallback(this));
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return this.adapter;
    }
}
