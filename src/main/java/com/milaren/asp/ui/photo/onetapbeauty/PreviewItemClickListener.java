/*
 * On a tap in the image grid, this passes data to PreviewOneKeyBeautifyImageV2Activity through its
 * companion setters: each item's path, a scaled-down mutable copy of the app-wide filter manager's
 * source bitmap, an empty default tag and an empty path list. It then starts the page with the
 * tapped position, and PreviewResultCallback handles the result.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.beautify2.OneKeyBeautifyFilterManager;
import app.ui.adapter.ImageGridAdapter;
import app.ui.adapter.ImageItem;
import bitmaputil.BitmapScaler;
import navigation.ActivityNavigator;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.milaren.asp.App;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewItemClickListener implements BaseQuickAdapter.OnItemClickListener<ImageItem> {
    public final ImageGridAdapter adapter;
    public final MoreBeautifyImageWhiteActivity activity;

    public PreviewItemClickListener(ImageGridAdapter adapter, MoreBeautifyImageWhiteActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    // 点击项：收集所有 Bitmap 并跳转预览页
    @Override
    public void onClick(BaseQuickAdapter<ImageItem, ?> adapter, View view, int position) {
        ArrayList bitmaps = new ArrayList();
        Iterator iterator = this.adapter.getItems().iterator();

        while (iterator.hasNext()) {
            ImageItem item = (ImageItem) iterator.next();
            // Every item's path field is added without filtering, so the list size matches the
            // grid and the tapped position lines up with it.
            bitmaps.add(item.path);
        }

        PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmaps(bitmaps);
        PreviewOneKeyBeautifyImageV2Activity.Companion.setDefaultTag("");
        App.Companion.getClass();
        OneKeyBeautifyFilterManager manage2 = App.oneKeyBeautifyFilterManage2;

        Bitmap srcBitmap;
        Bitmap bitmap;
        // The bitmap is copied as mutable ARGB_8888, so the preview page gets its own bitmap
        // rather than the manager's.
        if (manage2 != null && (srcBitmap = manage2.sourceBitmap) != null) {
            bitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            bitmap = null;
        }
        // Throws NullPointerException when the manager or its source bitmap is null, so the page
        // is not started without a source.
        Intrinsics.checkNotNull(bitmap);

        // Math.min(1080, 1080) is 1080, which is the bound passed to scaleDown.
        PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmap(BitmapScaler.scaleDown(bitmap, Math.min(1080, 1080)));

        PreviewOneKeyBeautifyImageV2Activity.Companion.setImagePaths(new ArrayList<>());
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        MoreBeautifyImageWhiteActivity activity = this.activity;
        ActivityNavigator.startActivity(activity, PreviewOneKeyBeautifyImageV2Activity.class, bundle, new PreviewResultCallback(activity));
    }
}
