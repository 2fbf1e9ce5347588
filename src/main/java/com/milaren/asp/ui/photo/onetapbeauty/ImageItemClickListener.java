/*
 * Opens the preview screen when a thumbnail is clicked. Before navigating, it loads the preview
 * activity's companion fields: each non-null bitmap from the adapter's items, the adapter's source
 * bitmap, and an empty path list. It then starts the preview with the clicked position in a
 * bundle. It also passes an ActivityResultHandler that reacts to the preview's result using the
 * same adapter and activity.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity;

import adapters.ThumbnailBitmapAdapter;
import navigation.ActivityNavigator;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ImageItemClickListener implements com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener<SubjectsItem> {
    public final MoreBeautifyImageWhiteActivity activity;
    public final ThumbnailBitmapAdapter adapter;


    @Override
    public final void onClick(com.chad.library.adapter4.BaseQuickAdapter<SubjectsItem, ?> itemAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        ThumbnailBitmapAdapter  thumbnailBitmapAdapter = this.adapter;
        // Items without a bitmap are skipped, so list indices can shift against adapter positions;
        // for example, if item 0 has no bitmap, item 1's bitmap lands at index 0.
        for (SubjectsItem subjectsItem : (java.util.List<SubjectsItem>) (java.util.List) thumbnailBitmapAdapter.getItems()) {
            Bitmap bitmap = subjectsItem.getBitmap();
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmaps(bitmaps);
        PreviewOneKeyBeautifyImageV2Activity.Companion.setSourceBitmap(thumbnailBitmapAdapter.bitmap);
        // The path list is replaced with a new empty list on every click.
        PreviewOneKeyBeautifyImageV2Activity.Companion.setImagePaths(new ArrayList<>());
        Bundle bundle = new Bundle();
        // The result handler later reads a "position" extra back from the preview's result Intent.
        bundle.putInt("position", position);
        MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = this.activity;
        ActivityNavigator.startActivity(moreBeautifyImageWhiteActivity, PreviewOneKeyBeautifyImageV2Activity.class, bundle, new ActivityResultHandler(thumbnailBitmapAdapter, moreBeautifyImageWhiteActivity));
    }

    public ImageItemClickListener(ThumbnailBitmapAdapter  thumbnailBitmapAdapter, MoreBeautifyImageWhiteActivity activity) {
        this.adapter = thumbnailBitmapAdapter;
        this.activity = activity;
    }
}
