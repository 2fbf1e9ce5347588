/*
 * Renders material tabs whose name text is restyled according to a selected index. The selected
 * tab gets the selected colour and the larger x34 size; every other tab gets the normal colour at
 * x28.
 */
package adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.MaterialPageInfo;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.screen.ResourceUtils;

public final class TabAdapter extends BaseQuickAdapter {
    /**
     * Starts at 0, so the first tab is highlighted until this changes. Rows restyle only when they
     * are bound again, so changing it alone does not update tabs already on screen.
     */
    public int selectedPosition;

    public TabAdapter() {
        super(R.layout.item_select_material);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        MaterialPageInfo materialPageInfo = (MaterialPageInfo) obj;
        Intrinsics.checkNotNullParameter(materialPageInfo, "item");
        TextView textView = (TextView) baseViewHolder.getView(R.id.material_name);
        // The holder's position is compared with the selected index. Every bind sets both
        // branches' colour and size, so recycled rows never keep a stale highlight.
        if (baseViewHolder.getPosition() == this.selectedPosition) {
            textView.setTextColor(ResourceUtils.getAppColor(R.color.num_color_option_selected));
            // A unit of 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved dimension is applied as
            // raw pixels.
            textView.setTextSize(0, ResourceUtils.getAppDimension(R.dimen.x34));
        } else {
            textView.setTextSize(0, ResourceUtils.getAppDimension(R.dimen.x28));
            textView.setTextColor(ResourceUtils.getAppColor(R.color.num_color_option_normal));
        }
        baseViewHolder.setText(R.id.material_name, materialPageInfo.getMaterialName());
    }
}
