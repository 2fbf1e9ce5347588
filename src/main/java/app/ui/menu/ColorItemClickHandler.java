/*
 * Handles taps in the colour tab's item row.
 */
package app.ui.menu;

import android.view.View;

import com.milaren.asp.bean.ColorMatching;
import com.milaren.asp.view.SeekBarView;

import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes each tap by the tapped item's type. A type of zero or more makes the item selected and
 * loads its slider range from the fragment's colorProvider: saturation at position 0, colour
 * temperature at position 1. A negative type leaves selection alone and passes the type to
 * seekChangeCallback.
 */
public final class ColorItemClickHandler implements BaseQuickAdapter.OnItemClickListener<ColorSetFragment.ColorMenuItem> {
   public final ColorSetFragment.ColorItemAdapter adapter;
   public final ColorSetFragment fragment;

   public ColorItemClickHandler(ColorSetFragment.ColorItemAdapter colorItemAdapter, ColorSetFragment colorSetFragment) {
      this.adapter = colorItemAdapter;
      this.fragment = colorSetFragment;
   }

   @Override
   public final void onClick(
            BaseQuickAdapter<ColorSetFragment.ColorMenuItem, ?> adapter,
      View view,
      int position
   ) {
      Intrinsics.checkNotNullParameter(view, "view");
      ColorSetFragment.ColorItemAdapter itemAdapter = this.adapter;
      ColorSetFragment.ColorMenuItem item = (ColorSetFragment.ColorMenuItem) itemAdapter.getItem(position);
      // A missing item counts as type 0, so it follows the selectable path.
      int type = item != null ? item.type : 0;
      ColorSetFragment host = this.fragment;
      if (type >= 0) {
         itemAdapter.selectedIndex = position;
         itemAdapter.notifyDataSetChanged();
         SeekBarView seek1;
         int currentValue;
         // Any selectable position other than 0 or 1 only moves the highlight; the slider stays as
         // it was.
         if (position != 0) {
            if (position != 1) {
               return;
            }
            Function0<ColorMatching> provider = host.colorProvider;
            // Without a provider, or when it returns null, the slider is left unchanged, but the
            // highlight has already moved.
            if (provider == null) {
               return;
            }
            ColorMatching colorMatching = provider.invoke();
            if (colorMatching == null) {
               return;
            }
            host.getBinding().seek1.setMinValue(colorMatching.getMinColorTemperature());
            host.getBinding().seek1.setMaxValue(colorMatching.getMaxColorTemperature());
            seek1 = host.getBinding().seek1;
            currentValue = colorMatching.getDefaultColorTemperature();
         } else {
            Function0<ColorMatching> provider = host.colorProvider;
            if (provider == null) {
               return;
            }
            ColorMatching colorMatching = provider.invoke();
            if (colorMatching == null) {
               return;
            }
            host.getBinding().seek1.setMinValue(colorMatching.getMinColorSaturation());
            host.getBinding().seek1.setMaxValue(colorMatching.getMaxColorSaturation());
            seek1 = host.getBinding().seek1;
            currentValue = colorMatching.getDefaultSaturation();
         }
         // Both branches set the min and max before this value, so it is applied within the new
         // range.
         seek1.setCurrentValue(currentValue);
      } else {
         // Items with a negative type are not selectable; they are handed to the callback instead
         Function2<? super Integer, ? super Integer, Unit> callback = host.seekChangeCallback;
         if (callback != null) {
            Integer value = 0;
            ColorSetFragment.ColorMenuItem clicked = (ColorSetFragment.ColorMenuItem) itemAdapter.getItem(position);
            // For example, tapping the RGB item at position 2 (type -2) calls the callback with
            // (0, -2).
            callback.invoke(value, clicked != null ? Integer.valueOf(clicked.type) : null);
         }
      }
   }
}
