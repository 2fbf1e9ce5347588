/*
 * Applies a tapped background colour.
 */
package app.ui.menu;

import android.view.View;

import com.milaren.asp.bean.SubjectsItem;

import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the tapped item's resVal to the fragment, then marks that row as selected and refreshes
 * the list.
 */
public final class TextItemClickListener implements BaseQuickAdapter.OnItemClickListener<SubjectsItem> {
    public final SingleBgFragment host;
    public final SingleBgFragment.SingleBgColorAdapter adapter;

    public TextItemClickListener(SingleBgFragment singleBgFragment, SingleBgFragment.SingleBgColorAdapter singleBgColorAdapter) {
        this.host = singleBgFragment;
        this.adapter = singleBgColorAdapter;
    }

    @Override
    public final void onClick(
            BaseQuickAdapter<SubjectsItem, ?> clickedAdapter, View v, int position) {
        Intrinsics.checkNotNullParameter(v, "v");
        SingleBgFragment.SingleBgColorAdapter currentAdapter = this.adapter;
        SubjectsItem item = (SubjectsItem) currentAdapter.getItem(position);
        // A missing item passes null to applyBackgroundColor, and the row is still marked as
        // selected.
        String resVal = item != null ? item.getResVal() : null;
        SingleBgFragment fragment = this.host;
        fragment.applyBackgroundColor(resVal);
        currentAdapter.selectedPosition = position;
        // The refresh goes through the fragment's colorAdapter, not through the adapter field.
        fragment.getColorAdapter().notifyDataSetChanged();
    }
}
