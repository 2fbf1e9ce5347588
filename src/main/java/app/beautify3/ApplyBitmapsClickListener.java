/*
 * Click handler that passes its two captured bitmaps to the activity to rebuild the background
 * list. It then swaps the background adapter's empty view to a fixed layout and clears that view's
 * click handler.
 */
package app.beautify3;

import android.graphics.Bitmap;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class ApplyBitmapsClickListener implements View.OnClickListener {
    public final MoreBeautifyImageWhiteActivity activity;
    public final Bitmap originalBitmap;
    public final Bitmap resultBitmap;

    public ApplyBitmapsClickListener(MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity, Bitmap originalBitmap, Bitmap resultBitmap) {
        this.activity = moreBeautifyImageWhiteActivity;
        this.originalBitmap = originalBitmap;
        this.resultBitmap = resultBitmap;
    }

    @Override
    public final void onClick(View view) {
        MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity = this.activity;
        // Both bitmaps are fixed at construction, so each click passes the same pair unchanged.
        moreBeautifyImageWhiteActivity.loadBgList(this.originalBitmap, this.resultBitmap);
        BaseQuickAdapter bgAdapter = moreBeautifyImageWhiteActivity.getBgAdapter();
        bgAdapter.setEmptyViewLayout(moreBeautifyImageWhiteActivity.requireActivity(), R.layout.layout_action_click_listener_1c1);
        View emptyView = moreBeautifyImageWhiteActivity.getBgAdapter().getEmptyView();
        if (emptyView != null) {
            // Clearing the listener stops the new placeholder from reacting to taps. The null
            // check covers an adapter that reports no empty view.
            emptyView.setOnClickListener(null);
        }
    }
}
