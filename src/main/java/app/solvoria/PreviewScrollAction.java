/*
 * Moves the preview pager to a given task index with a smooth scroll.
 */
package app.solvoria;

import com.milaren.asp.databinding.ActivityBatchAiRefinementBinding;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewScrollAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final BatchAiRefinementActivity activity;

    public PreviewScrollAction(BatchAiRefinementActivity batchAiRefinementActivity) {
        super(1);
        this.activity = batchAiRefinementActivity;
    }

    @Override
    public final Unit invoke(Integer index) {
        int i = index.intValue();
        BatchAiRefinementActivity batchAiRefinementActivity = this.activity;
        // The bound check uses taskList. For example, with 3 tasks only indexes 0 to 2 move the
        // pager, while -1 or 3 are dropped without error.
        if (i >= 0 && i < batchAiRefinementActivity.taskList.size()) {
            ((ActivityBatchAiRefinementBinding) batchAiRefinementActivity.getBinding()).vpPreview.setCurrentItem(i, true);
        }
        return Unit.INSTANCE;
    }
}
