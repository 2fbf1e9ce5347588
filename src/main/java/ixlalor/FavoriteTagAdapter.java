package ixlalor;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.milaren.asp.bean.IxlaLorFilterOption;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tag list whose single selected entry is the option with a code equal to selectedKey.
 */
public final class FavoriteTagAdapter extends BaseItemAdapter {
    public String selectedKey;

    public FavoriteTagAdapter() {
        super(2131427646);
    }

    @Override // app.adapter.BaseItemAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        QuickViewHolder imageViewHolder = (QuickViewHolder) holder;
        IxlaLorFilterOption ixlaLorFilterOption = (IxlaLorFilterOption) data;
        if (ixlaLorFilterOption == null) {
            return;
        }
        // A null selectedKey selects no option unless an option code is also null.
        boolean selected = Intrinsics.areEqual(ixlaLorFilterOption.getCode(), this.selectedKey);
        imageViewHolder.setText(2131232500, ixlaLorFilterOption.getName());
        TextView textView = (TextView) imageViewHolder.getView(2131232500);
        textView.setBackgroundResource(selected ? 2131165291 : 2131165290);
        textView.setTextColor(textView.getContext().getColor(selected ? 2131034411 : 2131034235));
        // Background, color and bold are all set either way, because recycled views keep the
        // previous item's style.
        textView.getPaint().setFakeBoldText(selected);
    }
}
