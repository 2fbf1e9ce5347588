/*
 * Supplies a poster list page with its recycler adapter, a three-column grid layout manager and a
 * reload hook. The constructor picks the adapter once, from the activity's "key" string argument.
 * "design03" gets a CoverImageAdapter with a PosterTemplateClickListener, and any other value gets
 * a PosterImageAdapter with a PosterPreviewClickListener. Reloading only calls the activity's
 * loadData.
 */
package com.milaren.asp.ui.poster;

import androidx.recyclerview.widget.RecyclerView;

import adapters.CoverImageAdapter;
import adapters.PosterImageAdapter;

import app.poster.PosterPreviewClickListener;
import app.poster.PosterTemplateClickListener;

import app.screen.BundleHolder;

import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
import com.milaren.asp.bean.PosterItem;

import kotlin.jvm.internal.Intrinsics;

import list.ListPageDelegate;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class PosterAdapter extends ListPageDelegate<PosterItem> {

    public final MoreXrjPosterActivity activity;
    public final BaseQuickAdapter<Object, ?> adapter;
    public final QuickGridLayoutManager layoutManager;

    public PosterAdapter(MoreXrjPosterActivity activity) {
        super(activity);
        this.activity = activity;

        final BaseQuickAdapter<Object, ?> recyclerAdapter;
        final BaseQuickAdapter.OnItemClickListener<Object> listener;
        // Intrinsics.areEqual tolerates null, so a missing "key" argument takes the else branch
        // instead of throwing.
        if (Intrinsics.areEqual(BundleHolder.BundleExtras.getStringArg(activity, "key"), "design03")) {
            final CoverImageAdapter coverImageAdapter = new CoverImageAdapter();
            recyclerAdapter = coverImageAdapter;
            // The listener is built with the same adapter instance it is registered on below.
            listener = new PosterTemplateClickListener(activity, coverImageAdapter);
        } else {
            final PosterImageAdapter posterImageAdapter = new PosterImageAdapter();
            recyclerAdapter = posterImageAdapter;
            listener = new PosterPreviewClickListener(activity, posterImageAdapter);
        }
        // Whichever branch ran, the click listener is attached before the adapter is exposed
        // through getAdapter.
        recyclerAdapter.setOnItemClickListener(listener);
        adapter = recyclerAdapter;

        // The second argument is the span count, so items are laid out three per row.
        layoutManager = new QuickGridLayoutManager(activity, 3);
    }

    @Override
    public final void reloadData() {
        activity.loadData();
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
