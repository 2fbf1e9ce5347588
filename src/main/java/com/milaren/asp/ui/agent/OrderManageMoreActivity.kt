package com.milaren.asp.ui.agent

import com.chad.library.adapter.base.BaseQuickAdapter
import android.util.TypedValue
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.bean.OrderListBody
import com.milaren.asp.net.ApiRequests
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.ui.custom.OrderManageActivity
import app.agent.handlers.EventRouter
import recycler.BasePagedListView
import app.screen.ResourceUtils

class OrderManageMoreActivity : BasePagedListView() {
    var startTime = ""
    var endTime = ""
    /**
     * The adapter and its load-more router are built with the activity itself, when the activity
     * object is constructed and before initView runs (EventRouter kind 0 reloads the orders).
     */
    val orderState = OrderManageActivity.OrderAdapter().apply {
        loadMoreModule.setOnLoadMoreListener(EventRouter(0, this@OrderManageMoreActivity))
    }

    override fun initView() {
        val time = intent.getStringExtra("time")
        (overlay as DefaultToolbar).setTitle(time)
        (overlay as DefaultToolbar).getTitleView()?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.x30)
        )
        // "time" holds "<start> 至 <end>"
        startTime = time?.split(" 至 ")?.get(0) ?: ""
        endTime = time?.split(" 至 ")?.get(1) ?: ""
        // The list is this screen's root view, so the top gap goes on it.
        recyclerView?.setPadding(0, ResourceUtils.getAppDimension(R.dimen.x30).toInt(), 0, 0)
        loadOrders()
    }

    fun loadOrders() {
        ApiRequests.queryOrders(
            pageSize, page, "", 7,
            startTime,
            endTime,
            "",
            object : NetCallback<OrderListBody>(this@OrderManageMoreActivity) {
                override fun onSuccess(data: OrderListBody?) {
                    data?.let { listModel.setData(it.list) }
                }

                override fun onError(code: String?, msg: String?, netBody: NetResponseBody<*>?) {
                    showMessage(msg)
                    orderState.loadMoreModule.loadMoreFail()
                }
            }
        )
    }

    /**
     * Each page load sends the same date range and type 7, with the current page and pageSize.
     */
    override fun onPageLoaded() {
        loadOrders()
    }

    /**
     * Returns the one adapter held in the field, never a new one.
     */
    override fun getAdapter(): BaseQuickAdapter<*, *> = orderState
}
