/*
 * An item click listener for ColorPanelFragment's colour list. On a click it clears the selected
 * flag on every entry of colorAdapter.d, passes the clicked index to
 * ColorPanelFragment.onColorItemSelected, and then calls j on the adapter.
 */
package app.ui.menu;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final ColorPanelFragment fragment;

    @Override
    public final void d(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> itemAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        ColorPanelFragment colorPanelFragment = this.fragment;
        // All flags are cleared before the handler runs, so it always starts with nothing
        // selected.
        int size = colorPanelFragment.colorAdapter.d.size();
        for (int i2 = 0; i2 < size; i2++) {
            colorPanelFragment.colorAdapter.d.get(i2).setSelected(false);
        }
        ColorPanelFragment.onColorItemSelected(colorPanelFragment, i);
        colorPanelFragment.colorAdapter.j();
    }

    public AdapterItemClickListener(ColorPanelFragment colorPanelFragment) {
        this.fragment = colorPanelFragment;
    }
}
