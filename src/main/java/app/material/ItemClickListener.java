/*
 * Handles taps on the history grid. In edit mode, tapping a card flips the record's selected flag,
 * redraws the grid and fires the fragment's selection callback. Otherwise it finds the date header
 * above the card and opens the preview screen over every record in that header's group. Taps on
 * header rows do nothing.
 */
package app.material;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.milaren.asp.bean.IxlaLorHistoryRecordItem;
import com.milaren.asp.bean.UriAdapter;
import com.milaren.asp.ui.index.Preview4Activity;

import model.VideoItem;
import navigation.ActivityNavigator;

import java.util.ArrayList;

public final class ItemClickListener implements com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<Object> {
    public final IxlaLorHistoryFragment.Adapter adapter;
    public final IxlaLorHistoryFragment fragment;
    public ItemClickListener(IxlaLorHistoryFragment.Adapter adapter,  IxlaLorHistoryFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(com.chad.library.adapter4.BaseQuickAdapter<Object, ?> adapter1, View view, int position) {
        // The position is in the grid adapter's own coordinates, where header and card rows are
        // mixed.
        Object itemObj = adapter.getItem(position);
        IxlaLorHistoryRecordItem itemBean = itemObj instanceof IxlaLorHistoryRecordItem ? (IxlaLorHistoryRecordItem)itemObj : null;
        if (itemBean == null) return;
        if (adapter.editMode) {
            itemBean.setSelected(!itemBean.isSelected());
            fragment.adapter.notifyDataSetChanged();
            kotlin.jvm.functions.Function0<kotlin.Unit> callBack = fragment.onSelectionChanged;
            if (callBack != null) callBack.invoke();
        } else {
            // The loop walks backwards to the nearest DateGroup. With a header at index 3 and a
            // tap at index 5, the bundle gets position 2, and the first card after a header gives
            // 1.
            int firstGroupIndex = position;
            while (firstGroupIndex >= 0) {
                if (fragment.adapter.getItem(firstGroupIndex) instanceof DateGroup) {
                    Object selectGroup = fragment.adapter.getItem(firstGroupIndex);
                    DateGroup previewData = selectGroup instanceof DateGroup ? (DateGroup) selectGroup : null;
                    if (previewData != null) {
                        ArrayList<VideoItem> videoModelList = new ArrayList<>();
                        // The preview list comes from the header's own copy of its records, so it
                        // covers only that date group.
                        for (IxlaLorHistoryRecordItem record : previewData.group_items) {
                            VideoItem item = new VideoItem();
                            item.setPath(record.previewUrl());
                            videoModelList.add(item);
                        }
                        // The Uri adapter lets Gson write Uri fields. serializeNulls writes null
                        // fields as explicit nulls instead of dropping them.
                        com.google.gson.GsonBuilder parserBuilder = new com.google.gson.GsonBuilder();
                        parserBuilder.registerTypeAdapter(Uri.class, new UriAdapter());
                        parserBuilder.serializeNulls();
                        com.google.gson.Gson parser = parserBuilder.create();
                        String json = parser.toJson(videoModelList);
                        Bundle bundle = new Bundle();
                        bundle.putString("data", json);
                        bundle.putInt("position", position - firstGroupIndex);
                        bundle.putBoolean("from_resource", true);
                        bundle.putBoolean("showSave", true);
                        bundle.putBoolean("isScenario", true);
                        // NoOpCallback ignores any result the preview screen returns.
                        ActivityNavigator.startActivity(fragment, Preview4Activity.class, bundle, NoOpCallback.INSTANCE);
                        break;
                    }
                }
                firstGroupIndex--;
            }
        }
    }
}
