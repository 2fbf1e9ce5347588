/*
 * Supplies the puzzle template list page with a BannerAdapter, a three-column grid layout manager
 * and a reload hook that calls the activity's getNetData. Taps on items go to a
 * JigsawItemClickListener.
 */
package com.milaren.asp.ui.puzzle;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BannerAdapter;

import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
import com.milaren.asp.bean.JigsawItem;

import list.ListPageDelegate;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class JigsawAdapter extends ListPageDelegate<JigsawItem> {

    public final MoreJigsawActivity activity;
    public final BannerAdapter adapter;
    public final QuickGridLayoutManager layoutManager;

    public JigsawAdapter(MoreJigsawActivity activity) {
        super(activity);
        this.activity = activity;

        final BannerAdapter bannerAdapter = new BannerAdapter();
        // The listener gets the same adapter it is attached to, so tapped positions are looked up
        // in this adapter's items.
        bannerAdapter.setOnItemClickListener(new JigsawItemClickListener(bannerAdapter, activity));
        this.adapter = bannerAdapter;

        // Span count 3 places three items per row.
        this.layoutManager = new QuickGridLayoutManager(activity, 3);
    }

    @Override
    public final void reloadData() {
        activity.getNetData();
    }

    @Override
    public final BaseQuickAdapter<Object, ?> getAdapter() {
        return adapter;
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }
}
