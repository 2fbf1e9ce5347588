/*
 * On a tap in the template list, this collects the non-null item bitmaps and adjusts the tapped
 * position so it indexes that shorter list. It then hands the bitmaps and the adapter's bitmap to
 * PreviewOneKeyBeautifyImageV2Activity through its companion setters and starts the page.
 * TemplateResultCallback receives the result.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import adapters.BitmapImageAdapter;
import navigation.ActivityNavigator;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;

import java.util.ArrayList;
import java.util.Iterator;

public final class TemplateItemClickListener implements BaseQuickAdapter.OnItemClickListener<SubjectsItem> {
    public final BitmapImageAdapter listAdapter;
    public final MoreBeautifyImageWhiteActivity activity;

    public TemplateItemClickListener(BitmapImageAdapter listAdapter, MoreBeautifyImageWhiteActivity activity) {
        this.listAdapter = listAdapter;
        this.activity = activity;
    }

    // 点击项：收集位图并跳转预览页
    @Override
    public void onClick(BaseQuickAdapter<SubjectsItem, ?> adapter, View view, int position) {
        ArrayList bitmaps = new ArrayList();
        Iterator iterator = listAdapter.getItems().iterator();
        // This starts as the adapter position and can only decrease.
        int previewPosition = position;
        int index = 0;

        while(iterator.hasNext()) {
            SubjectsItem item = (SubjectsItem) iterator.next();
            Bitmap bmp = item.getBitmap();
            if (bmp != null) {
                bitmaps.add(bmp);
            } else if (index < position) {
                previewPosition--;
            }
            index++;
        }

        PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmaps(bitmaps);
        PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmap(listAdapter.bitmap);
        PreviewOneKeyBeautifyImageV2Activity.Companion.setImagePaths(new ArrayList<>());
        Bundle bundle = new Bundle();
        bundle.putInt("position", previewPosition);
        MoreBeautifyImageWhiteActivity activity = this.activity;
        ActivityNavigator.startActivity(activity, PreviewOneKeyBeautifyImageV2Activity.class, bundle, new TemplateResultCallback(listAdapter, activity));
    }
}
