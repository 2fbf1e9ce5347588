/*
 * Binds header rows for view type 2 on the history grid. Each header inflates the title layout and
 * fills the label from whichever group object the row holds.
 */
package app.material;

import android.content.Context;

import com.milaren.asp.R;
import com.milaren.asp.bean.ResourceGroup;

import android.view.ViewGroup;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * Binds the date header row, showing DateGroup.date in the label, or a ResourceGroup's title.
 */
public final class GroupHeaderProvider implements BaseMultiItemAdapter.OnMultiItemAdapterListener<Object, QuickViewHolder> {
    @Override
    public final QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_material_preview_title, parent);
    }

    @Override
    public final void onBind(QuickViewHolder holder, int position, Object data) {
        QuickViewHolder viewHolder = holder;

        DateGroup dateGroup = data instanceof DateGroup ? (DateGroup) data : null;
        // A ResourceGroup shows its title and a DateGroup shows its date. Any other object leaves
        // the label untouched.
        if (data instanceof ResourceGroup) {
            viewHolder.setText(R.id.tv_label, ((ResourceGroup) data).getTitle());
        }
        if (dateGroup == null) return;

        viewHolder.setText(R.id.tv_label, dateGroup.date);
    }

    @Override
    public final boolean isFullSpanItem(int itemType) {
        return true;
    }
}
