/*
 * Binds filter option chips in a list. Each IxlaLorFilterOption shows its name, and the one whose
 * code equals selectedKey gets the selected background, color and bold text. Null options are
 * skipped, which leaves the recycled view unchanged.
 */
package ixlalor;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.IxlaLorFilterOption;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteTagAdapter extends BaseItemAdapter {
    /**
     * Code of the selected option. Two nulls compare equal, so a null key matches an option whose
     * code is null. Assigning this field does not rebind any row.
     */
    public String selectedKey;

    public FavoriteTagAdapter() {
        super(R.layout.layout_favorite_tag_13e);
    }

    @Override // app.adapter.BaseItemAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        QuickViewHolder imageViewHolder = (QuickViewHolder) holder;
        IxlaLorFilterOption ixlaLorFilterOption = (IxlaLorFilterOption) data;
        if (ixlaLorFilterOption == null) {
            return;
        }
        // One boolean drives the background, text color and bold weight together. Each is set on
        // both branches, so a recycled row never keeps another option's styling.
        boolean selected = Intrinsics.areEqual(ixlaLorFilterOption.getCode(), this.selectedKey);
        imageViewHolder.setText(R.id.tv_option, ixlaLorFilterOption.getName());
        TextView textView = (TextView) imageViewHolder.getView(R.id.tv_option);
        textView.setBackgroundResource(selected ? R.drawable.bg_ai_wear_filter_selected : R.drawable.bg_ai_wear_filter_normal);
        textView.setTextColor(textView.getContext().getColor(selected ? R.color.num_color_tag_selected : R.color.num_color_text_gray));
        textView.getPaint().setFakeBoldText(selected);
    }
}
