/*
 * Binds one circular color swatch per FindBasicConfigList item, using the item_color_check row
 * layout. Each bind fills the circle from the item's name, read as a color string, and shows an
 * icon when the item carries a drawable resource. The border and check mark follow the item's own
 * checked flag, so selection lives in the data list rather than in the adapter.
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
public final class ColorCheckAdapter extends BaseQuickAdapter {

    public ColorCheckAdapter() {
        super(R.layout.item_color_check);
    }


    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final Object o) {
        final FindBasicConfigList findBasicConfig = (FindBasicConfigList) o;
        Intrinsics.checkNotNullParameter(findBasicConfig, "item");
        final CircleRelativeLayout viewById = (CircleRelativeLayout) baseViewHolder.getView(R.id.circle_rel);
        // A non-empty name must be a string Color.parseColor accepts, such as "#FF0000", or the
        // call throws IllegalArgumentException. An empty name gives a fully transparent circle.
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
        // Visibility of iv is reset to GONE for plain color items, so a recycled view does not
        // keep showing a previous item's icon.
        if (Intrinsics.areEqual(findBasicConfig.getName(), ColorUtil.formatHexColor(R.color.bg_white))) {
            iv.setVisibility(View.VISIBLE);
        } else if (findBasicConfig.getSrc() != 0) {
            // An icon item repaints the circle opaque white behind the icon. This replaces any
            // color parsed from the name above.
            iv.setImageResource(findBasicConfig.getSrc());
            iv.setVisibility(View.VISIBLE);
            viewById.setColor(ColorUtil.getResourceColor(R.color.bg_white));
            viewById.setAlhpa(255);
        } else {
            iv.setVisibility(View.GONE);
        }
        if (findBasicConfig.isChecked()) {
            viewById2.setVisibility(View.VISIBLE);
            mSwatchCheck.setVisibility(View.VISIBLE);
        } else {
            viewById2.setVisibility(View.GONE);
            mSwatchCheck.setVisibility(View.GONE);
        }
    }

}
