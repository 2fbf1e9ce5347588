/*
 * Binds AdviceType items as tab labels and highlights the row whose layout position equals
 * selectedPosition. The selected row gets the shape_322e23_21 background and color_fff1cb text;
 * the others get shape_eeeeee_21 and color_222222 text.
 */
package ui.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.response.AdviceType;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.screen.ResourceUtils;

public final class SelectableItemAdapter extends BaseQuickAdapter {
    /**
     * Starts at 0, so the first item is highlighted by default. convert reads it only when a row
     * is bound, so changing it alone does not redraw rows already shown.
     */
    public int selectedPosition;

    public SelectableItemAdapter() {
        super(R.layout.item_vip_tab_layout, new ArrayList());
        this.selectedPosition = 0;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object obj) {
        AdviceType item = (AdviceType) obj;
        helper.setText(R.id.tv_vip_level_name, item.getTypeName());
        // Each branch sets both the background and the text color, so a recycled holder never
        // keeps the other state's styling.
        if (this.selectedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundResource(R.id.tv_vip_level_name, R.drawable.shape_322e23_21);
            ((TextView) helper.getView(R.id.tv_vip_level_name)).setTextColor(ResourceUtils.getAppColor(R.color.color_fff1cb));
        } else {
            helper.setBackgroundResource(R.id.tv_vip_level_name, R.drawable.shape_eeeeee_21);
            Context context = getContext();
            helper.setTextColor(R.id.tv_vip_level_name, ContextCompat.getColor(context, R.color.color_222222));
        }
    }
}
