package com.milaren.asp.ui.index;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.R;

import jq.a_2;

import kq.m_2;

import wp.n_2;

/**
 * Action that replays a long press on the cell's image view; u() is its body.
 */
public final class ImageLongClickAction extends m_2 implements a_2 {

    public final BaseViewHolder holder;

    public ImageLongClickAction(BaseViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object u() {
        // The cell must hold a SubsamplingScaleImageView under R.id.iv, or this cast fails.
        SubsamplingScaleImageView child = (SubsamplingScaleImageView) holder.getView(R.id.iv);
        child.performLongClick();
        return n_2.a;
    }
}
