/*
 * Zero-argument action that long-clicks the holder's image_view; ConfirmClickListener hands it to
 * the storage permission check.
 */
package com.milaren.asp.ui.index;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewLongClickAction2 extends Lambda implements Function0 {

    public final BaseViewHolder holder;

    public ViewLongClickAction2(BaseViewHolder baseViewHolder) {
        super(0);
        this.holder = baseViewHolder;
    }

    /**
     * The image_view must be a SubsamplingScaleImageView, or the cast throws; its long-click
     * listener runs synchronously inside performLongClick.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((SubsamplingScaleImageView) this.holder.getView(R.id.image_view)).performLongClick();
        return Unit.INSTANCE;
    }
}
