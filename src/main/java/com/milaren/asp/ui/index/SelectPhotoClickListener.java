/*
 * Grid tap handler for MoreModifySizeActivity. After a fast-click check, it opens photo selection
 * with the camera option and a PhotoAdjustResultHandler bound to the tapped position.
 */
package com.milaren.asp.ui.index;

import com.chad.library.adapter4.BaseQuickAdapter;

import android.view.View;

import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;

import adapters.FixedSizeImageAdapter;
import ui.base.BaseActivity;
import util.ClickUtil;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPhotoClickListener implements BaseQuickAdapter.OnItemClickListener<Object> {

    public final MoreModifySizeActivity activity;
    public final FixedSizeImageAdapter adapter;

    public SelectPhotoClickListener(MoreModifySizeActivity activity, FixedSizeImageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(BaseQuickAdapter<Object, ?> baseAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Rapid repeat taps are dropped by ClickUtil, so a quick double tap does not open two
        // pickers.
        if (ClickUtil.isFastClick()) {
            return;
        }
        MoreModifySizeActivity moreModifySizeActivity = this.activity;
        // requireActivity must return a BaseActivity, or the cast throws. The position is captured
        // now and used only when the result returns.
        SelectPhotoNewActivity.Launcher.launchWithCamera((BaseActivity) moreModifySizeActivity.requireActivity(), true, new PhotoAdjustResultHandler(this.adapter, position, moreModifySizeActivity));
    }
}
