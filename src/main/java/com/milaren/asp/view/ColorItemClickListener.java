package com.milaren.asp.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import model.FindBasicConfigList;

/**
 * A tap on a preset colour checks it (slot position + 1 of the picker, slot 0 being the custom
 * colour), makes it the selected colour and tells the picker's listener.
 */
public final class ColorItemClickListener implements OnItemClickListener {
    public final CustomColorPickerView view;

    public ColorItemClickListener(CustomColorPickerView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
        FindBasicConfigList item = (FindBasicConfigList) adapter.getItem(position);
        view.setSelectedItem(position + 1);
        view.selectedIndex = position + 1;
        view.selectedColorHex = item.getName();
        adapter.notifyDataSetChanged();
        CustomColorPickerView.ColorPickListener listener = view.colorPickListener;
        if (listener != null && item.getName() != null) {
            listener.onColorPicked(item.getName());
        }
    }
}
