/*
 * Toggles the like state of one product row when tapped. It shows the loading dialog, flips the
 * icon and count in the row immediately, updates the product object to match, and then asks the
 * activity to send the change with an action code.
 */
package app.ui.listeners;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.ui.index.TrendsMyLikesActivity;
import com.umeng.umzid.R;

import kotlin.jvm.internal.Ref;

public final class LikeClickListener implements View.OnClickListener {
    public final TrendsMyLikesActivity activity;
    public final Ref.ObjectRef data;
    public final BaseViewHolder holder;

    public LikeClickListener(TrendsMyLikesActivity activity, Ref.ObjectRef data, BaseViewHolder holder) {
        this.activity = activity;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TrendsMyLikesActivity activity = this.activity;
        BaseViewHolder holder = this.holder;
        activity.getLoadingDialog().show();
        // The product is read from the shared reference at click time, so whatever element holds
        // when the tap happens is what gets toggled.
        ProductInfo product = (ProductInfo) data.element;
        String action;
        // Both the text and the model are computed from the count before the change. A product at
        // 5 likes shows and stores 4 when unliked, sending -1, or 6 when liked, sending 0.
        if (product.isFavorite()) {
            holder.setImageResource(R.id.iv_like, R.drawable.lit_start_folor);
            holder.setText(R.id.tv_like, "\u70b9\u8d5e" + (product.getLikeNum() - 1));
            product.setFavorite(false);
            product.setLikeNum(product.getLikeNum() - 1);
            action = "-1";
        } else {
            holder.setImageResource(R.id.iv_like, R.drawable.lit_start_folored);
            holder.setText(R.id.tv_like, "\u70b9\u8d5e" + (product.getLikeNum() + 1));
            product.setFavorite(true);
            product.setLikeNum(product.getLikeNum() + 1);
            action = "0";
        }
        activity.updateLikeStatus(product.getId(), action);
    }
}
