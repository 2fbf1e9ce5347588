/*
 * Handles a tap on a puzzle list item. It fetches the item at the tapped position from the
 * adapter. When there is an item, it passes a JigsawSelectAction to requireLoginForResult along
 * with the activity.
 */
package com.milaren.asp.ui.puzzle;

import android.view.View;

import adapters.BannerAdapter;

import app.imageload.ViewHelpersKt;

import com.milaren.asp.bean.JigsawItem;

import kotlin.jvm.internal.Ref;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class JigsawItemClickListener implements BaseQuickAdapter.OnItemClickListener<Object> {

    public final BannerAdapter adapter;
    public final MoreJigsawActivity activity;

    public JigsawItemClickListener(BannerAdapter adapter, MoreJigsawActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onClick(BaseQuickAdapter<Object, ?> baseRecyclerAdapter,
                            View view, int position) {
        final Ref.ObjectRef<JigsawItem> ref = new Ref.ObjectRef<>();
        // A null item at that position means no action is created, so JigsawSelectAction can rely
        // on ref.element being non-null.
        if ((ref.element = (JigsawItem) adapter.getItem(position)) != null)
            ViewHelpersKt.requireLoginForResult(activity, new JigsawSelectAction(activity, ref));
    }
}
