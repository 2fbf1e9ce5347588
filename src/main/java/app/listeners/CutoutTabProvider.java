/*
 * Supplies per-item divider margins so that neighbouring columns mirror each other. Even positions
 * get a wide left and narrow right margin (x30 and x15), odd positions the reverse.
 */
package app.listeners;

import app.decoration.DividerConfig;
import app.decoration.DividerDecoration;
import app.decoration.ItemDecorationBuilder;
import com.milaren.asp.R;
import com.milaren.asp.ui.cutout.BatchCutoutActivity;

public final class CutoutTabProvider extends DividerDecoration {
    public final BatchCutoutActivity activity;

    public CutoutTabProvider(BatchCutoutActivity batchCutoutActivity) {
        super();
        this.activity = batchCutoutActivity;
    }

    @Override
    public final DividerConfig getItemStyle(int i) {
        ItemDecorationBuilder builder = new ItemDecorationBuilder();
        // colours alternate between even and odd positions
        int remainder = i % 2;
        // Position 3 gives remainder 1, so left x15 and right x30. A negative position gives -1,
        // which matches neither branch, so the config is built with neither margin set.
        if (remainder != 0) {
            if (remainder == 1) {
                builder.setLeft(this.activity.requireActivity(), R.dimen.x15);
                builder.setRight(this.activity.requireActivity(), R.dimen.x30);
            }
        } else {
            builder.setLeft(this.activity.requireActivity(), R.dimen.x30);
            builder.setRight(this.activity.requireActivity(), R.dimen.x15);
        }
        return builder.build();
    }
}
