package com.milaren.asp.ui.index;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Action that replays a long press on the cell's image view; invoke() is its body.
 */
public final class ImageLongClickAction extends Lambda implements Function0 {

    public final BaseViewHolder holder;

    public ImageLongClickAction(BaseViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // The cell must hold a SubsamplingScaleImageView under R.id.iv, or this cast fails.
        SubsamplingScaleImageView child = (SubsamplingScaleImageView) holder.getView(R.id.iv);
        child.performLongClick();
        return Unit.INSTANCE;
    }
}
