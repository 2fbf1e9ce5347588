/*
 * Binds circular color swatches the same way as the checked-flag variant, but takes the marked row
 * from the adapter's selectedKey instead of a flag on each item. The key is compared with each
 * item's name, and only rows whose name equals it show the border and check mark. After
 * setSelectedKey, the change appears only when rows are bound again.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.view.CircleRelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.featureusage.ColorUtil;
import kotlin.jvm.internal.Intrinsics;
import model.FindBasicConfigList;
import app.format2.ActivityUtil;

/**
 * 颜色
 */
public final class ColorSwatchAdapter extends BaseQuickAdapter {

    /**
     * Name of the selected swatch. It starts empty and is matched by exact, case-sensitive string
     * equality.
     */
    public String selectedKey = "";


    public ColorSwatchAdapter() {
        super(R.layout.item_color_check);
    }


    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final Object o) {
        final FindBasicConfigList findBasicConfig = (FindBasicConfigList) o;
        Intrinsics.checkNotNullParameter(findBasicConfig, "item");
        final CircleRelativeLayout viewById = (CircleRelativeLayout) baseViewHolder.getView(R.id.circle_rel);
        if (!ActivityUtil.isEmptyValue(findBasicConfig.getName())) {
            viewById.setColor(Color.parseColor(findBasicConfig.getName()));
        } else {
            viewById.setColor(0);
            viewById.setAlhpa(0);
        }
        final ImageView mSwatchCheck = (ImageView) baseViewHolder.getView(R.id.swatch_selected);
        final ImageView iv = (ImageView) baseViewHolder.getView(R.id.iv_);
        final View viewById2 = baseViewHolder.getView(R.id.border_view);
        iv.setPadding(findBasicConfig.getPadding(), findBasicConfig.getPadding(), findBasicConfig.getPadding(), findBasicConfig.getPadding());
        if (Intrinsics.areEqual(findBasicConfig.getName(), ColorUtil.formatHexColor(R.color.bg_white))) {
            iv.setVisibility(View.VISIBLE);
        } else if (findBasicConfig.getSrc() != 0) {
            // When the item has an icon, the circle is forced to opaque white and the icon is
            // drawn on top, replacing any parsed color.
            iv.setImageResource(findBasicConfig.getSrc());
            iv.setVisibility(View.VISIBLE);
            viewById.setColor(ColorUtil.getResourceColor(R.color.bg_white));
            viewById.setAlhpa(255);
        } else {
            iv.setVisibility(View.GONE);
        }
        // Calling equals on selectedKey keeps a null item name from throwing; such a row is simply
        // left unmarked.
        if (selectedKey.equals(findBasicConfig.getName())) {
            viewById2.setVisibility(View.VISIBLE);
            mSwatchCheck.setVisibility(View.VISIBLE);
        } else {
            viewById2.setVisibility(View.GONE);
            mSwatchCheck.setVisibility(View.GONE);
        }
    }


    /**
     * Only stores the key and does not notify the adapter. Rows already on screen keep their old
     * marking until they are bound again.
     */
    public final void setSelectedKey(final String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.selectedKey = s;
    }
}
