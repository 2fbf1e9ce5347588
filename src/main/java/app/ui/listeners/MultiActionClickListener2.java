/*
 * A single click listener whose job depends on mode, with its three untyped objects reinterpreted
 * for each mode. Mode 0 treats them as a product, its row holder and the likes activity, toggles
 * the like locally and then reports it. Any other mode treats them as the more-menu dialog plus
 * shared references to its adapter and working list, and leaves drag-edit mode.
 */
package app.ui.listeners;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.databinding.DialogMoreMenuBinding;
import com.milaren.asp.ui.index.TrendsMyLikesActivity;
import com.umeng.umzid.R;
import app.crop.MoreMenuDialog;
import app.version.FilterItem;
import app.ui.adapter.DraggableListAdapter;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the like toggle; every other value selects the menu-exit branch.
     */
    public final int mode;
    /**
     * The expected type of first, second and third depends on mode. A mismatch fails with a
     * ClassCastException when the view is clicked.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionClickListener2(int mode, Object first, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                Object item = first;
                BaseViewHolder holder = (BaseViewHolder) second;
                TrendsMyLikesActivity activity = (TrendsMyLikesActivity) third;
                ProductInfo product = (ProductInfo) item;
                String action;
                // Counts are computed from the value before the change. For example, 10 likes
                // becomes 9 on unlike, sending action 0, or 11 on like, sending action 1.
                if (product.isFavorite()) {
                    holder.setImageResource(R.id.iv_like, R.drawable.lit_start_folor);
                    holder.setText(R.id.tv_like, "\u70b9\u8d5e" + (product.getLikeNum() - 1));
                    product.setFavorite(false);
                    product.setLikeNum(product.getLikeNum() - 1);
                    action = "0";
                } else {
                    holder.setImageResource(R.id.iv_like, R.drawable.lit_start_folored);
                    holder.setText(R.id.tv_like, "\u70b9\u8d5e" + (product.getLikeNum() + 1));
                    product.setFavorite(true);
                    product.setLikeNum(product.getLikeNum() + 1);
                    action = "1";
                }
                activity.updateLikeStatus(product.getId(), action);
                break;
            default:
                MoreMenuDialog menuDialog = (MoreMenuDialog) first;
                Ref.ObjectRef adapter = (Ref.ObjectRef) second;
                Ref.ObjectRef workingList = (Ref.ObjectRef) third;
                // Drag reordering is switched off first. Then the adapter is given the working
                // list, and the header widgets are switched back: edit and title are shown, while
                // cancel, tip and confirm are hidden.
                menuDialog.dragHelper.setLongPressDragEnabled(false);
                ((DraggableListAdapter) adapter.element).submitList((List) workingList.element);
                ((DialogMoreMenuBinding) menuDialog.getBinding()).tvEdit.setVisibility(View.VISIBLE);
                ((DialogMoreMenuBinding) menuDialog.getBinding()).tvTitle.setVisibility(View.VISIBLE);
                ((DialogMoreMenuBinding) menuDialog.getBinding()).tvCancel.setVisibility(View.GONE);
                ((DialogMoreMenuBinding) menuDialog.getBinding()).tvTip.setVisibility(View.GONE);
                ((DialogMoreMenuBinding) menuDialog.getBinding()).tvSure.setVisibility(View.GONE);
                break;
        }
    }
}
