/*
 * Shows commission order records, with tabs that switch the time filter and paging through
 * load-more. The intent's type extra sets the adapter's viewType, and viewType chooses which
 * commission fields each row shows. Selecting a tab resets the OrderRecordFragment view model to
 * page 1, stores the tab position and reloads. The more button goes through ViewClickRouter.
 */
package com.milaren.asp.ui.custom;

import android.os.BaseBundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.promotion.OrderRecordFragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.milaren.asp.R;
import com.milaren.asp.bean.OrderItem;
import com.milaren.asp.databinding.ActivityOrderManageBinding;

import dialog.ViewClickRouter;

import kotlin.jvm.internal.Intrinsics;

import recycler.ListActivityBase;

import ui.base.ViewModelActivity;

/**
 * The OrderRecordFragment type argument is the view model that getViewModel returns here, and
 * ActivityOrderManageBinding gives the tabs.
 */
public final class OrderManageActivity extends ListActivityBase<OrderRecordFragment, ActivityOrderManageBinding> {
    public static final int STATUS_MODE = 0;
    /**
     * Created when the activity is constructed; initView sets its viewType before any rows are
     * bound.
     */
    public final OrderManageActivity.OrderAdapter adapter = new OrderManageActivity.OrderAdapter();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    public final void initView() {
        BaseBundle extras = this.getIntent().getExtras();
        // Defaults to 1 when there are no extras or the type key is missing, which selects the
        // sub-agent layout.
        int type = 1;
        if (extras != null) {
            type = extras.getInt("type", 1);
        }

        OrderManageActivity.OrderAdapter adapter = this.adapter;
        adapter.viewType = type;
        // Scrolling to the end asks listModel for the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this.listModel);
        TabLayout tabLayout = ((ActivityOrderManageBinding) this.getBinding()).tabLayout;
        // Only a newly selected tab reloads; reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // Page is reset before the reload so the new filter starts from its first page.
                Intrinsics.checkNotNullParameter(tab, "tab");
                ViewModelActivity activity = OrderManageActivity.this;
                ((OrderRecordFragment) activity.getViewModel()).page = 1;
                // pageIndex is the int filter OrderRecordFragment sends to queryOrders (its timeRange).
                ((OrderRecordFragment) activity.getViewModel()).pageIndex = tab.getPosition();
                ((OrderRecordFragment) activity.getViewModel()).loadRecords();
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {}
        });
        ((ActivityOrderManageBinding) this.getBinding()).imMore.setOnClickListener(new ViewClickRouter(18, this));
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return this.adapter;
    }

    public static final class OrderAdapter extends BaseQuickAdapter implements LoadMoreModule {
        /**
         * Must be set before binding: 0 shows agent name and agent commission, and any other value
         * shows sub-agent commission.
         */
        public int viewType = 1;

        public OrderAdapter() {
            super(R.layout.layout_order_manage_189, null);
        }

        @Override
        public final void convert(BaseViewHolder holder, Object o) {
            OrderItem item = (OrderItem) o;
            Intrinsics.checkNotNullParameter(item, "item");
            // Each label is joined to its value with string concatenation, so a null value shows
            // as the text null.
            holder.setText(R.id.tv_order_num, Intrinsics.stringPlus("订单号：", item.getOutOrderId()));
            holder.setText(R.id.tv_order_name, String.valueOf(item.getMemberTypeName()));
            holder.setText(R.id.tv_order_price, Intrinsics.stringPlus("¥ ", item.getTotalPrice()));
            holder.setText(R.id.tv_order_rate, Intrinsics.stringPlus("佣金比例：", item.getAgentCommissionRate()));
            // With type 0, a row shows the owning agent's name and the agent commission.
            if (this.viewType == 0) {
                holder.setText(R.id.tv_agentNickName, Intrinsics.stringPlus("归属代理商:", item.getAgentUserName()));
                holder.setText(R.id.tv_get_price, Intrinsics.stringPlus("佣金¥", item.getAgentCommission()));
            } else {
                holder.setText(R.id.tv_get_price, Intrinsics.stringPlus("佣金¥", item.getSubAgentCommission()));
                // Cleared explicitly so a recycled row does not keep an agent name from a type-0
                // binding.
                holder.setText(R.id.tv_agentNickName, "");
            }

        }

    }
}
