package adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.bean.MaterialPageInfo;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.screen.ResourceUtils;

/**
 * Text tabs; the tab at selectedPosition gets the highlight color and larger size.
 */
public final class TabAdapter extends BaseQuickAdapter {
    /**
     * Changing this needs a rebind of the old and new tabs for the style to update.
     */
    public int selectedPosition;

    public TabAdapter() {
        super(2131427742);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        MaterialPageInfo materialPageInfo = (MaterialPageInfo) obj;
        Intrinsics.checkNotNullParameter(materialPageInfo, "item");
        TextView textView = (TextView) baseViewHolder.getView(2131231771);
        if (baseViewHolder.getPosition() == this.selectedPosition) {
            textView.setTextColor(ResourceUtils.getAppColor(2131034463));
            // Unit 0 is pixels, so the dimension value is used as is.
            textView.setTextSize(0, ResourceUtils.getAppDimension(2131100176));
        } else {
            textView.setTextSize(0, ResourceUtils.getAppDimension(2131100157));
            textView.setTextColor(ResourceUtils.getAppColor(2131034271));
        }
        baseViewHolder.setText(2131231771, materialPageInfo.getMaterialName());
    }
}
