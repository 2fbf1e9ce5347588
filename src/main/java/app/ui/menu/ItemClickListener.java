/*
 * Handles a tap on a background colour item. It sends the item's value to the fragment, records
 * the tapped position as selected and redraws the colour list.
 */
package app.ui.menu;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.milaren.asp.bean.SubjectsItem;

public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener<SubjectsItem> {
    public final ChangeBgFragment.BgColorAdapter adapter;
    public final ChangeBgFragment fragment;
    public ItemClickListener(final ChangeBgFragment fragment, final ChangeBgFragment.BgColorAdapter adapter) {
        super();
        this.fragment = fragment;
        this.adapter = adapter;
    }
    @Override
    public final void onClick(final BaseQuickAdapter<SubjectsItem, ?> baseRecyclerAdapter, final View view, final int selectedPosition) {
        // A position with no item gives a null value, which is still passed to applyBgValue.
        final SubjectsItem subjectsItem = (SubjectsItem) this.adapter.getItem(selectedPosition);
        String resVal;
        if (subjectsItem != null) {
            resVal = subjectsItem.getResVal();
        }
        else {
            resVal = null;
        }
        this.fragment.applyBgValue(resVal);
        // The position is stored after the value is applied, so applyBgValue still sees the
        // previous selection.
        this.adapter.selectedPosition = selectedPosition;
        // The whole list is redrawn so the old and new selected items both update.
        this.fragment.getColorAdapter().notifyDataSetChanged();
    }
}
