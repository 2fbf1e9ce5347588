/*
 * List page delegate for MoreModifySizeActivity. It supplies a FixedSizeImageAdapter laid out in a
 * three-column grid and routes reloads back to the activity's getResource. Taps on grid items
 * reach SelectPhotoClickListener, which opens photo selection for the tapped position.
 */
package com.milaren.asp.ui.index;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
import com.milaren.asp.bean.SubjectsItem;

import adapters.FixedSizeImageAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;

import list.ListPageDelegate;

public final class MoreModifySizeAdapter extends ListPageDelegate<SubjectsItem> {

    public final MoreModifySizeActivity activity;
    public final FixedSizeImageAdapter sourceAdapter;
    public final QuickGridLayoutManager layoutManager;

    public MoreModifySizeAdapter(MoreModifySizeActivity activity) {
        super(activity);
        this.activity = activity;
        final FixedSizeImageAdapter fixedSizeImageAdapter = new FixedSizeImageAdapter(true);
        // The listener receives this same adapter so the tapped item can be read when the photo
        // result comes back.
        fixedSizeImageAdapter.setOnItemClickListener(new SelectPhotoClickListener(activity, fixedSizeImageAdapter));
        this.sourceAdapter = fixedSizeImageAdapter;
        // Grid of three columns.
        this.layoutManager = new QuickGridLayoutManager(activity, 3);
    }

    @Override
    public final BaseQuickAdapter<?, ?> getAdapter() {
        return sourceAdapter;
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public final void reloadData() {
        // Reload does no work here; the activity fetches the data again.
        activity.getResource();
    }
}
