/*
 * Sizes the photo preview items from the list's current measured width and height, then attaches
 * the adapter, so it only gives useful sizes once rvPhoto has been laid out. In fit-width mode a
 * single item fills the list minus the side, top and bottom spacing. Otherwise items are sized for
 * two columns, and the list gets equal top and bottom padding so the rows sit centred vertically.
 */
package app.contest;

import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.databinding.ActivityAiShiPaiContestConfirmBinding;
import com.milaren.asp.ui.activity.AiShiPaiContestConfirmActivity;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ContestPhotoLayoutTask implements Runnable {
    public final boolean fitWidth;
    public final AiShiPaiContestConfirmActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        int columns;
        AiShiPaiContestConfirmActivity.PhotoPreviewAdapter photoPreviewAdapter;
        AiShiPaiContestConfirmActivity aiShiPaiContestConfirmActivity = this.activity;
        Intrinsics.checkNotNullParameter(aiShiPaiContestConfirmActivity, "this$0");
        // Usable width is the list width minus side spacing on both edges; it can be negative
        // before layout, which is why the later values are clamped at 0.
        int right = ((ActivityAiShiPaiContestConfirmBinding) aiShiPaiContestConfirmActivity.getBinding()).rvPhoto.getWidth() - (aiShiPaiContestConfirmActivity.getSideSpacing() * 2);
        int bottomSpacing = aiShiPaiContestConfirmActivity.getBottomSpacing();
        int topSpacing = aiShiPaiContestConfirmActivity.getTopSpacing();
        boolean fitWidth = this.fitWidth;
        AiShiPaiContestConfirmActivity.PhotoPreviewAdapter photoPreviewAdapter2 = aiShiPaiContestConfirmActivity.adapter;
        if (fitWidth) {
            photoPreviewAdapter2.itemWidth = right < 0 ? 0 : right;
            int height = (((ActivityAiShiPaiContestConfirmBinding) aiShiPaiContestConfirmActivity.getBinding()).rvPhoto.getHeight() - topSpacing) - bottomSpacing;
            photoPreviewAdapter2.itemHeight = height >= 0 ? height : 0;
            // Here columns holds the item width, not a count, and the padding step below does not
            // use it in this mode.
            columns = photoPreviewAdapter2.itemWidth;
        } else {
            // Two columns share the width with one inner gap: a width of 700 and an inner spacing
            // of 20 give (700 - 20) / 2 = 340 per item.
            columns = (right - aiShiPaiContestConfirmActivity.getInnerSpacing()) / 2;
            if (columns < 0) {
                columns = 0;
            }
            photoPreviewAdapter2.singleWidth = columns;
        }
        if (!fitWidth && columns > 0) {
            int rows = 1;
            if (!fitWidth) {
                // Rounds up, so 5 paths make (5 + 1) / 2 = 3 rows.
                rows = (aiShiPaiContestConfirmActivity.imagePaths.size() + 1) / 2;
            }
            // Centers the rows vertically inside the list.
            int total = ((rows * columns) + (topSpacing * rows)) + bottomSpacing;
            // For example, a height of 1200 with 3 rows of 340, top spacing 10 and bottom spacing
            // 10 gives total = 1020 + 30 + 10 = 1060, so the padding is (1200 - 1060) / 2 = 70 on
            // top and bottom. A negative result clamps to 0.
            int intValue = (((ActivityAiShiPaiContestConfirmBinding) aiShiPaiContestConfirmActivity.getBinding()).rvPhoto.getHeight() - total) / 2;
            int padding = intValue < 0 ? 0 : intValue;
            ((ActivityAiShiPaiContestConfirmBinding) aiShiPaiContestConfirmActivity.getBinding()).rvPhoto.setPadding(0, padding, 0, padding);
        }
        RecyclerView recyclerView = ((ActivityAiShiPaiContestConfirmBinding) aiShiPaiContestConfirmActivity.getBinding()).rvPhoto;
        photoPreviewAdapter = aiShiPaiContestConfirmActivity.adapter;
        // The adapter is set last so it binds with the sizes just assigned.
        recyclerView.setAdapter(photoPreviewAdapter);
    }

    public ContestPhotoLayoutTask(AiShiPaiContestConfirmActivity aiShiPaiContestConfirmActivity, boolean fitWidth) {
        this.fitWidth = fitWidth;
        this.activity = aiShiPaiContestConfirmActivity;
    }
}
