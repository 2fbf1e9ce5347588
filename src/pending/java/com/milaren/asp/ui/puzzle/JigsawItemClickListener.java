package com.milaren.asp.ui.puzzle;

import android.view.View;

import adapters.BannerAdapter;

import app.imageload.ViewHelpersKt;

import com.milaren.asp.bean.JigsawItem;

import kotlin.jvm.internal.Ref;

import app.ui.events2.d_2;

public final class JigsawItemClickListener implements d_2.b_2<JigsawItem> {

    public final BannerAdapter adapter;
    public final MoreJigsawActivity activity;

    public JigsawItemClickListener(BannerAdapter adapter, MoreJigsawActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void a(d_2<JigsawItem, ?> baseRecyclerAdapter,
                            View view, int position) {
        final Ref.ObjectRef<JigsawItem> ref = new Ref.ObjectRef<>();
        // A position with no item does nothing. Otherwise selection runs behind a login check, and
        // the ObjectRef carries the item into JigsawSelectAction.
        if ((ref.element = adapter.G(position)) != null)
            ViewHelpersKt.requireLoginForResult(activity, new JigsawSelectAction(activity, ref));
    }
}
