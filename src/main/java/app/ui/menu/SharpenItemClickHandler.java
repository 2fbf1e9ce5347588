/*
 * Handles taps in the detail tab's row.
 */
package app.ui.menu;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only moves the highlight; the slider keeps the sharpen range that
 * ColorSetFragment.showSharpenItems set, so no provider lookup is needed.
 */
public final class SharpenItemClickHandler implements BaseQuickAdapter.OnItemClickListener<ColorSetFragment.ColorMenuItem> {
    public final ColorSetFragment.ColorItemAdapter adapter;

    public SharpenItemClickHandler(ColorSetFragment.ColorItemAdapter colorItemAdapter) {
        this.adapter = colorItemAdapter;
    }

    @Override
    public final void onClick(
            BaseQuickAdapter<ColorSetFragment.ColorMenuItem, ?> adapter,
            View view,
            int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        ColorSetFragment.ColorItemAdapter itemAdapter = this.adapter;
        itemAdapter.selectedIndex = position;
        // A full refresh so that both the old and the new selected rows rebind with the right
        // colour and icon.
        itemAdapter.notifyDataSetChanged();
    }
}
