/*
 * Binds filter options into item_new_sales rows and marks the one whose code equals selectedId.
 * That row's name takes the highlight color and its mark image becomes opaque. Every other row
 * gets the normal color and a fully transparent mark.
 */
package ixlalor;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.IxlaLorFilterOption;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItemAdapter extends BaseItemAdapter {
    /**
     * Matched against each option's code through Intrinsics.areEqual, which accepts null; while it
     * is null, an option whose code is also null counts as selected. Assigning it redraws nothing
     * until rows are bound again.
     */
    public String selectedId;

    public SelectableItemAdapter() {
        super(R.layout.item_new_sales);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object obj) {
        QuickViewHolder imageViewHolder = (QuickViewHolder) viewHolder;
        IxlaLorFilterOption ixlaLorFilterOption = (IxlaLorFilterOption) obj;
        if (ixlaLorFilterOption != null) {
            boolean areEqual = Intrinsics.areEqual(ixlaLorFilterOption.getCode(), this.selectedId);
            imageViewHolder.setText(R.id.tag_name, ixlaLorFilterOption.getName());
            imageViewHolder.setTextColor(R.id.tag_name, imageViewHolder.itemView.getContext().getColor(areEqual ? R.color.top_dynamic_color : R.color.recycler_p_color));
            ((ImageView) imageViewHolder.getView(R.id.new_sales_mark_img)).setAlpha(areEqual ? 1.0f : 0.0f);
        }
    }
}
