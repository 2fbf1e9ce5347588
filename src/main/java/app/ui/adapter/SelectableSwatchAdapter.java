/*
 * Binds circular swatches from FindBasicConfigList items, using the item_selectable_swatch layout.
 * The circle fill comes from the item's color name, or is white for icon-only items. For a checked
 * row, the adapter-wide selected field decides whether the row is marked by a border or by a check
 * icon.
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

public final class SelectableSwatchAdapter extends BaseQuickAdapter {

    /**
     * selected
     * true 选中项不显示描边
     */
    public boolean selected;

    public SelectableSwatchAdapter() {
        super(R.layout.item_selectable_swatch);
    }


    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final Object o) {
        final FindBasicConfigList findBasicConfig = (FindBasicConfigList) o;
        Intrinsics.checkNotNullParameter(findBasicConfig, "item");
        final CircleRelativeLayout viewById = (CircleRelativeLayout) baseViewHolder.getView(R.id.circle_rel);
        // Fill precedence: a non-empty name is parsed as a color. Failing that, an item with an
        // icon gets -1, which is opaque white as an ARGB int. Otherwise the circle is made fully
        // transparent.
        if (!ActivityUtil.isEmptyValue(findBasicConfig.getName())) {
            viewById.setColor(Color.parseColor(findBasicConfig.getName()));
        } else if (findBasicConfig.getSrc() != 0) {
            viewById.setColor(-1);
            viewById.setAlhpa(255);
        } else {
            viewById.setColor(0);
            viewById.setAlhpa(0);
        }
        final ImageView swatch = (ImageView) baseViewHolder.getView(R.id.iv_);
        final View border = (View) baseViewHolder.getView(R.id.border_view);
        final ImageView swatchSelected = (ImageView) baseViewHolder.getView(R.id.swatch_selected);
        swatch.setPadding(findBasicConfig.getPadding(), findBasicConfig.getPadding(), findBasicConfig.getPadding(), findBasicConfig.getPadding());
        // Clearing the drawable and hiding the swatch before the branches resets a recycled row,
        // so only the branch that applies can show it again.
        swatch.setImageDrawable(null);
        swatch.setVisibility(View.GONE);
        if (Intrinsics.areEqual(findBasicConfig.getName(), ColorUtil.formatHexColor(R.color.bg_white))) {
            swatch.setVisibility(View.VISIBLE);
        } else if (findBasicConfig.getSrc() != 0) {
            swatch.setImageResource(findBasicConfig.getSrc());
            swatch.setVisibility(View.VISIBLE);
            viewById.setColor(ColorUtil.getResourceColor(R.color.bg_white));
            viewById.setAlhpa(255);
        }
        // selected 为 true 时选中项不显示描边，改为显示选中图标
        border.setVisibility(findBasicConfig.isChecked() && !selected ? View.VISIBLE : View.GONE);
        // An unchecked item hides both marks, whatever selected holds.
        swatchSelected.setVisibility(findBasicConfig.isChecked() && selected ? View.VISIBLE : View.GONE);
    }
}
