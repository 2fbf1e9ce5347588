/*
 * Paged list screen for categories. The constructor builds a LastItemAdapter with an item click
 * listener, and getAdapter hands that adapter to BasePagedListView. Each onResume requests the
 * categories again with signed, otherwise empty parameters, and PictureClassificationCallback
 * handles the reply. initView wires the add button.
 */
package com.milaren.asp.ui.user;

import com.milaren.asp.R;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import recycler.BasePagedListView;

import app.user.NavigationClickListener;
import app.user.PictureClassificationCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.adapters.LastItemAdapter;

import app.credential.ItemClickListener;

public final class PictureClassificationActivity extends BasePagedListView {
    public static final int DEFAULT_INDEX = 0;
    public final LastItemAdapter adapter;

    /**
     * 分类图片页
     */
    public PictureClassificationActivity() {
        LastItemAdapter itemAdapter = new LastItemAdapter();
        // The listener is attached before the adapter is stored in the field, so the adapter that
        // getAdapter returns already has it.
        itemAdapter.setOnItemClickListener(new ItemClickListener(this, 5, itemAdapter));
        adapter = itemAdapter;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PictureClassificationCallback callback = new PictureClassificationCallback(this);
        // Fetching in onResume rather than in initView reloads the categories every time the
        // screen comes back to the front.
        ApiClient.client.findCategories(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(callback);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.activity_picture_classification;
    }

    @Override
    public final void initView() {
        findViewById(R.id.tv_add).setOnClickListener(new NavigationClickListener(this, 0));
    }

    @Override
    public final BaseQuickAdapter getAdapter() {
        return adapter;
    }
}
