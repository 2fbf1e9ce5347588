/*
 * Keeps the thumbnail strip in step with the preview pager. When a page is selected, it has the
 * activity select that task and scrolls the thumbnail list if the matching thumbnail is not fully
 * shown. It then refreshes the thumbnails and posts a follow-up runnable onto the list.
 */
package app.solvoria;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.milaren.asp.databinding.ActivityBatchAiRefinementBinding;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

public final class BatchPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BatchAiRefinementActivity activity;

    public BatchPageChangeListener(BatchAiRefinementActivity batchAiRefinementActivity) {
        this.activity = batchAiRefinementActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        BatchAiRefinementActivity batchAiRefinementActivity = this.activity;
        // Positions outside taskList are ignored, so the activity never selects a missing task.
        if (!(i >= 0 && i < batchAiRefinementActivity.taskList.size())) {
            return;
        }
        batchAiRefinementActivity.selectPage(i);
        RecyclerView.LayoutManager layoutManager = ((ActivityBatchAiRefinementBinding) batchAiRefinementActivity.getBinding()).rvThumbs.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            // Both calls return -1 when no item is completely visible, and the range test then
            // fails for any valid position. For example, with thumbnails 2 to 5 fully shown,
            // position 7 scrolls and position 3 does not.
            int first = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            int last = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            boolean visible = false;
            if (first <= i && i <= last) {
                visible = true;
            }
            // Bring the thumbnail into view when it is outside the visible range.
            if (!visible || first == -1) {
                ((ActivityBatchAiRefinementBinding) batchAiRefinementActivity.getBinding()).rvThumbs.scrollToPosition(i);
            }
        }
        batchAiRefinementActivity.refreshThumbs();
        ((ActivityBatchAiRefinementBinding) batchAiRefinementActivity.getBinding()).rvThumbs.post(new DispatchRunnable(1, batchAiRefinementActivity));
    }
}
