/*
 * Handles a tap in the single-background colour list by reading the tapped item's resVal JSON. It
 * forwards either a gradient or a solid colour to the reflection panel's listener. It then resets
 * the panel's colour selection, shows the select-colour icon and moves the adapter's selected
 * position to the tapped row.
 */
package app.ui.menu;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.R;
import com.milaren.asp.bean.SubjectsItem;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import json.JsonUtil;

/**
 * 文件作用：单背景颜色列表点击监听 - 支持单色与渐变两种模式，更新 SingleBg 面板中的选中颜色。
 */
public final class ColorItemClickListener implements BaseQuickAdapter.OnItemClickListener<SubjectsItem> {
    public final ReflectionPanelFragment fragment;
    public final SingleBgFragment.SingleBgColorAdapter adapter;

    public ColorItemClickListener(ReflectionPanelFragment fragment, SingleBgFragment.SingleBgColorAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(BaseQuickAdapter<SubjectsItem, ?> adapter, View v, int position) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The item comes from the adapter held in this listener, not from the one passed to
        // onClick.
        SubjectsItem item = (SubjectsItem) this.adapter.getItem(position);
        String resVal = item != null ? item.getResVal() : null;
        // 检查是否是渐变类型
        JsonElement gradientTypeValue = JsonUtil.getValue(resVal, "gradientType");
        Integer gradientType = gradientTypeValue != null
                ? gradientTypeValue.getAsInt()
                : null;
        // A missing gradientType counts as solid. For example, gradientType 1 with startColor
        // #FF0000 and endColor #0000FF gives onGradientSelected("", "#FF0000", "#0000FF").
        if (gradientType != null && gradientType != 0) { // 0代表单色，其他为渐变
            JsonElement startColorValue = JsonUtil.getValue(resVal, "startColor");
            String startColor = startColorValue != null
                    ? startColorValue.getAsString()
                    : null;
            JsonElement endColorValue = JsonUtil.getValue(resVal, "endColor");
            String endColor = endColorValue != null
                    ? endColorValue.getAsString()
                    : null;
            // 应用渐变颜色
            if (fragment.panelListener != null) {
                fragment.panelListener.onGradientSelected("", startColor, endColor);
            }
        } else {
            // 解析普通颜色值
            JsonElement colorJson = JsonUtil.getValue(resVal, "color");
            String colorValue = colorJson != null
                    ? colorJson.getAsString()
                    : null;
            // 应用普通颜色
            if (fragment.panelListener != null) {
                // Solid colours go through the same gradient callback with empty start and end
                // values; color #FFFFFF gives ("#FFFFFF", "", ""), and a missing color becomes an
                // empty string.
                fragment.panelListener.onGradientSelected(colorValue != null ? colorValue : "", "", "");
            }
        }
        // 重置当前选中颜色样式
        fragment.resetBgColor();
        fragment.getBinding().ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color);
        // 更新适配器选中状态
        this.adapter.selectedPosition = position;
        fragment.getColorAdapter().notifyDataSetChanged();
    }
}
