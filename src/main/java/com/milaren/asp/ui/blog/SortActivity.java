/*
 * Shows a list of product categories and marks the one whose id came in through the launching
 * intent. initView fires a signed category request carrying the user's uid, and
 * SortResponseCallback handles the reply. The adapter's selectedId decides which row shows the
 * tick. Taps go to ItemClickHandler, which is built with the same adapter instance.
 */
package com.milaren.asp.ui.blog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.featureusage.AppPrefsKt;
import app.release.ItemClickHandler;
import app.release.SortResponseCallback;
import app.screen.ResourceUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.PhotoApi;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.response.ProductCategory;

import kotlin.jvm.internal.Intrinsics;

import recycler.BasePagedListView;

public final class SortActivity extends BasePagedListView {
    public static final int SORT_MODE = 0;
    /**
     * The single adapter for this screen; getAdapter returns this instance, and the click handler
     * in the constructor is wired to it.
     */
    public final SortActivity.SortAdapter adapter;

    public SortActivity() {
        SortActivity.SortAdapter adapter = new SortActivity.SortAdapter();
        this.adapter = adapter;
        // Registered in the constructor, so the click handling is in place before initView runs.
        adapter.setOnItemClickListener(new ItemClickHandler(this, 0, adapter));
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void initView() {
        View view = this.recyclerView;
        ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;
        // The top margin is applied only when the list sits in a LinearLayout; other parents keep
        // their own layout parameters.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, (int) ResourceUtils.getAppDimension(R.dimen.x20), 0, 0);
        }

        String id = this.getIntent().getStringExtra("id");
        // Without an id extra, selectedId keeps its default and no incoming value overrides it.
        if (id != null) {
            this.adapter.selectedId = id;
        }

        // Built before the request is made so the asynchronous reply can reach this activity.
        SortResponseCallback callback = new SortResponseCallback(this);
        PhotoApi api = ApiClient.client;
        RequestParams params = new RequestParams();
        LoginResult.UserInfo user = AppPrefsKt.getUser();
        // RequestParams.put takes the value first and the key second; the uid is null when no user
        // is stored.
        params.put(user != null ? user.getUid() : null, "uid");
        api.findProductCategories(RequestParams.buildSignedParams(params, false, null, 3)).enqueue(callback);
    }

    public static final class SortAdapter extends BaseQuickAdapter {
        /**
         * Compared against each row's category id in convert to decide which row shows the
         * selection icon.
         */
        public String selectedId = "";

        public SortAdapter() {
            super(R.layout.layout_sort_1a5, null);
            // Registers iv_delete for child-click events in addition to the row click.
            this.addChildClickViewIds(new int[]{com.milaren.asp.R.id.iv_delete});
        }

        @Override
        public final void convert(BaseViewHolder holder, Object obj) {
            ProductCategory item = (ProductCategory) obj;
            Intrinsics.checkNotNullParameter(item, "item");
            // Exactly one visibility state is set on each bind, so a recycled row never keeps a
            // tick from an earlier item.
            if (Intrinsics.areEqual(item.getId(), this.selectedId)) {
                holder.setGone(com.milaren.asp.R.id.iv_select, false);
            } else {
                holder.setGone(com.milaren.asp.R.id.iv_select, true);
            }

            holder.setText(com.milaren.asp.R.id.tv_categoryName, item.getCategoryName());
            // The last row has no divider
            if (this.getData().size() <= holder.getLayoutPosition() + 1) {
                holder.setGone(com.milaren.asp.R.id.view_line, true);
            } else {
                holder.setGone(com.milaren.asp.R.id.view_line, false);
            }

        }
    }
}
