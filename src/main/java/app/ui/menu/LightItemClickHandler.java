/*
 * Handles taps in the light tab's two-item row.
 */
package app.ui.menu;

import android.view.View;

import com.milaren.asp.bean.ColorMatching;
import com.milaren.asp.view.SeekBarView;

import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the highlight to the tapped item, then reconfigures the shared seek1 slider from the
 * fragment's colorProvider. Position 0 is brightness; any other position is treated as contrast.
 */
public final class LightItemClickHandler implements BaseQuickAdapter.OnItemClickListener<ColorSetFragment.ColorMenuItem> {
    public final ColorSetFragment.ColorItemAdapter adapter;
    public final ColorSetFragment fragment;

    public LightItemClickHandler(ColorSetFragment.ColorItemAdapter colorItemAdapter, ColorSetFragment colorSetFragment) {
        this.adapter = colorItemAdapter;
        this.fragment = colorSetFragment;
    }

    @Override
    public final void onClick(
            BaseQuickAdapter<ColorSetFragment.ColorMenuItem, ?> adapter,
            View view,
            int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        ColorSetFragment.ColorItemAdapter itemAdapter = this.adapter;
        // The highlight moves even when the provider is missing and the slider is left alone.
        itemAdapter.selectedIndex = position;
        itemAdapter.notifyDataSetChanged();
        ColorSetFragment host = this.fragment;
        SeekBarView seek1;
        int currentValue;
        // Brightness restores the current light value, not a default.
        if (position == 0) {
            Function0<ColorMatching> provider = host.colorProvider;
            if (provider == null) {
                return;
            }
            ColorMatching colorMatching = provider.invoke();
            if (colorMatching == null) {
                return;
            }
            host.getBinding().seek1.setMinValue(colorMatching.getMinLight());
            host.getBinding().seek1.setMaxValue(colorMatching.getMaxLight());
            seek1 = host.getBinding().seek1;
            currentValue = colorMatching.getCurrentLight();
        } else {
            Function0<ColorMatching> provider = host.colorProvider;
            if (provider == null) {
                return;
            }
            ColorMatching colorMatching = provider.invoke();
            if (colorMatching == null) {
                return;
            }
            // The range and the value come from the contrast getters.
            host.getBinding().seek1.setMinValue(colorMatching.getMinColorContrast());
            host.getBinding().seek1.setMaxValue(colorMatching.getMaxColorContrast());
            seek1 = host.getBinding().seek1;
            currentValue = colorMatching.getDefaultContrast();
        }
        // Applied after the min and max, so the value lies in the new range.
        seek1.setCurrentValue(currentValue);
    }
}
