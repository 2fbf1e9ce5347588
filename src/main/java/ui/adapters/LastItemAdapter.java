/*
 * Binds each CategoryList to item_categoru_layout, showing its category name and hiding the v_line
 * divider only on the last row.
 */
package ui.adapters;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.response.CategoryList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LastItemAdapter extends BaseQuickAdapter {
    public LastItemAdapter() {
        super(R.layout.item_categoru_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object obj) {
        CategoryList item = (CategoryList) obj;
        helper.setText(R.id.tv_name, item.getCategoryName());
        // The layout position is compared with data size minus one, so with 4 items only position
        // 3 hides its line.
        helper.setGone(R.id.v_line, helper.getLayoutPosition() == getData().size() - 1);
    }
}
