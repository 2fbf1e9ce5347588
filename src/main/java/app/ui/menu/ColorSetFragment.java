/*
 * Adjustment panel with three tabs: light, colour and detail. Each tab rebuilds the item row with
 * a fresh ColorItemAdapter and its own click handler, then seeds the shared seek1 slider from
 * colorProvider. init builds the tabs, shows the light items first and attaches the slider's value
 * listener. The click handlers read colorProvider and seekChangeCallback back from this fragment
 * to reconfigure seek1 as items are tapped.
 */
package app.ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.R;
import com.milaren.asp.bean.ColorMatching;
import com.milaren.asp.databinding.FragmentMenuColorSetBinding;

import app.screen.ResourceUtils;
import app.ui.effect.VipFragment;
import com.chad.library.adapter4.BaseQuickAdapter;
import app.agent.handlers.EventRouter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSetFragment extends VipFragment<FragmentMenuColorSetBinding> {

   public static final int DEFAULT_TAB = 0;
   /**
    * Supplies the current range and default values. When it is null, or returns null, the slider
    * keeps whatever it was showing.
    */
   public Function0<ColorMatching> colorProvider;
   public boolean applyOnChange = true;
   /**
    * Receives (0, type) from ColorItemClickHandler when an item with a negative type is tapped.
    */
   public Function2<? super Integer, ? super Integer, Unit> seekChangeCallback;

   /**
    * Fills the row with saturation (type 3), colour temperature (type 1) and RGB (type -2). Only
    * the first two are selectable in ColorItemClickHandler; RGB goes to seekChangeCallback. The
    * slider is seeded with saturation to match the item highlighted at index 0.
    */
   public final void showColorItems() {
      ColorSetFragment.ColorItemAdapter adapter = new ColorSetFragment.ColorItemAdapter();
      adapter.add(
         new ColorSetFragment.ColorMenuItem(
            "饱和度", R.mipmap.ic_adjust_saturability_selected, R.mipmap.ic_adjust_saturability, 3
         )
      );
      adapter.add(
         new ColorSetFragment.ColorMenuItem(
            "色温", R.mipmap.ic_adjust_color_temp_selected, R.mipmap.ic_adjust_color_temp, 1
         )
      );
      adapter.add(
         new ColorSetFragment.ColorMenuItem(
            "RGB", R.mipmap.ic_adjust_rgb, R.mipmap.ic_adjust_rgb, -2
         )
      );
      adapter.setOnItemClickListener(new ColorItemClickHandler(adapter, this));
      RecyclerView rcList = this.getBinding().rcList;
      Context context = this.requireContext();
      // The grid gets one column per item, so every item sits in a single row; here that is 3
      // columns.
      int spanCount = adapter.getItemCount();
      rcList.setLayoutManager(new GridLayoutManager(context, spanCount));
      this.getBinding().rcList.setAdapter(adapter);
      Function0<ColorMatching> provider = this.colorProvider;
      if (provider != null) {
         ColorMatching colorMatching = provider.invoke();
         if (colorMatching != null) {
            // Here the current value is set before the min and max of the new range.
            this.getBinding().seek1.setCurrentValue(colorMatching.getDefaultSaturation());
            this.getBinding().seek1.setMinValue(colorMatching.getMinColorSaturation());
            this.getBinding().seek1.setMaxValue(colorMatching.getMaxColorSaturation());
         }
      }
   }

   /**
    * Detail tab: a single sharpen item whose handler only moves the highlight, so the sharpen
    * range set here stays for as long as the tab is shown.
    */
   public final void showSharpenItems() {
      ColorSetFragment.ColorItemAdapter adapter = new ColorSetFragment.ColorItemAdapter();
      adapter.add(
         new ColorSetFragment.ColorMenuItem(
            "锐化", R.mipmap.ic_adjust_sharpen_selected, R.mipmap.ic_adjust_sharpen, 7
         )
      );
      adapter.setOnItemClickListener(new SharpenItemClickHandler(adapter));
      RecyclerView rcList = this.getBinding().rcList;
      Context context = this.requireContext();
      int spanCount = adapter.getItemCount();
      rcList.setLayoutManager(new GridLayoutManager(context, spanCount));
      this.getBinding().rcList.setAdapter(adapter);
      Function0<ColorMatching> provider = this.colorProvider;
      if (provider != null) {
         ColorMatching colorMatching = provider.invoke();
         if (colorMatching != null) {
            // Sets the range before the default, in contrast to the other two tabs.
            this.getBinding().seek1.setMinValue(colorMatching.getMinSharpen());
            this.getBinding().seek1.setMaxValue(colorMatching.getMaxSharpen());
            this.getBinding().seek1.setCurrentValue(colorMatching.getDefaultSharpen());
         }
      }
   }

   /**
    * Light tab: brightness at index 0 and contrast at index 1, handled by LightItemClickHandler.
    * It is also the initial view, because init calls it directly.
    */
   public final void showLightItems() {
      ColorSetFragment.ColorItemAdapter adapter = new ColorSetFragment.ColorItemAdapter();
      adapter.add(
         new ColorSetFragment.ColorMenuItem(
            "亮度", R.mipmap.ic_adjust_light_selected, R.mipmap.ic_adjust_light, 8
         )
      );
      adapter.add(
         new ColorSetFragment.ColorMenuItem(
            "对比度", R.mipmap.ic_adjust_contrast_selected, R.mipmap.ic_adjust_contrast, 2
         )
      );
      adapter.setOnItemClickListener(new LightItemClickHandler(adapter, this));
      RecyclerView rcList = this.getBinding().rcList;
      Context context = this.requireContext();
      int spanCount = adapter.getItemCount();
      rcList.setLayoutManager(new GridLayoutManager(context, spanCount));
      this.getBinding().rcList.setAdapter(adapter);
      Function0<ColorMatching> provider = this.colorProvider;
      if (provider != null) {
         ColorMatching colorMatching = provider.invoke();
         if (colorMatching != null) {
            // Uses the current light value rather than a default, as LightItemClickHandler does
            // for position 0.
            this.getBinding().seek1.setCurrentValue(colorMatching.getCurrentLight());
            this.getBinding().seek1.setMinValue(colorMatching.getMinLight());
            this.getBinding().seek1.setMaxValue(colorMatching.getMaxLight());
         }
      }
   }

   @Override
   public final void init() {
      super.init();
      // The tab strip sits in an included layout and is made visible here. The tabs are added in
      // the order light, colour, detail, which must match the position checks in onTabSelected.
      this.getBinding().includeLayout.tbLayout.setVisibility(View.VISIBLE);
      TabLayout tabLayout = this.getBinding().includeLayout.tbLayout;
      TabLayout.Tab tab = this.getBinding().includeLayout.tbLayout.newTab();
      tab.setText("光效");
      tabLayout.addTab(tab);
      tabLayout = this.getBinding().includeLayout.tbLayout;
      tab = this.getBinding().includeLayout.tbLayout.newTab();
      tab.setText("色彩");
      tabLayout.addTab(tab);
      tabLayout = this.getBinding().includeLayout.tbLayout;
      tab = this.getBinding().includeLayout.tbLayout.newTab();
      tab.setText("细节");
      tabLayout.addTab(tab);
      this.getBinding()
         .includeLayout
         .tbLayout
         .addOnTabSelectedListener(
            new TabLayout.OnTabSelectedListener() {
               @Override
               public void onTabReselected(TabLayout.Tab tab) {
               }

               @Override
               public void onTabSelected(TabLayout.Tab tab) {
                  // Position 0 is light and 1 is colour; any other position, or a null tab, falls
                  // through to sharpen.
                  if (tab != null && tab.getPosition() == 0) {
                     ColorSetFragment.this.showLightItems();
                  } else if (tab != null && tab.getPosition() == 1) {
                     ColorSetFragment.this.showColorItems();
                  } else {
                     ColorSetFragment.this.showSharpenItems();
                  }
               }

               @Override
               public void onTabUnselected(TabLayout.Tab tab) {
               }
            }
         );
      // Fills the row before any tab callback runs. This relies on the tab listener not firing for
      // the first tab added.
      this.showLightItems();
      this.getBinding().seek1.setSeekBarValueChangeListener(new EventRouter(4, this));
   }

   /**
    * Holds the selectedIndex, which starts at 0, so the first item is highlighted on each fresh
    * adapter. The click handlers change it and call notifyDataSetChanged so every row rebinds.
    */
   public static final class ColorItemAdapter extends BaseQuickAdapter {
      public int selectedIndex;

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(Context context, android.view.ViewGroup parent, int viewType) {
         return new QuickViewHolder(R.layout.layout_color_set_185, parent);
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
         QuickViewHolder viewHolder = (QuickViewHolder) holder;
         ColorSetFragment.ColorMenuItem menuItem = (ColorSetFragment.ColorMenuItem) item;
         if (menuItem != null) {
            TextView textView = (TextView) viewHolder.getView(R.id.tv_item);
            Drawable drawable = ResourceUtils.getAppDrawable(menuItem.unselectIcon);
            if (position == this.selectedIndex) {
               textView.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text3));
               Drawable selectedDrawable = ResourceUtils.getAppDrawable(menuItem.selectIcon);
               if (selectedDrawable != null) {
                  drawable = selectedDrawable;
               }
            } else {
               textView.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text));
            }

            textView.setText(menuItem.title);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
         }
      }

      public ColorItemAdapter() {
         super();
      }
   }

   /**
    * One row of the item list. type picks how ColorItemClickHandler treats a tap: a negative value
    * means the item is not selectable.
    */
   public static final class ColorMenuItem {
      public final String title;
      public final int selectIcon;
      public final int unselectIcon;
      public final int type;

      public ColorMenuItem(String title, int selectIcon, int unselectIcon, int type) {
         this.title = title;
         this.selectIcon = selectIcon;
         this.unselectIcon = unselectIcon;
         this.type = type;
      }

      /**
       * Compares all four fields, in the same order as hashCode, so equal items hash alike.
       */
      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ColorSetFragment.ColorMenuItem)) {
            return false;
         }
         ColorSetFragment.ColorMenuItem item = (ColorSetFragment.ColorMenuItem) other;
         if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
         }
         if (this.selectIcon != item.selectIcon) {
            return false;
         }
         if (this.unselectIcon != item.unselectIcon) {
            return false;
         }
         return this.type == item.type;
      }

      @Override
      public final int hashCode() {
         // Standard 31-multiplier fold over title, both icon ids and type.
         return ((this.title.hashCode() * 31 + Integer.hashCode(this.selectIcon)) * 31 + Integer.hashCode(this.unselectIcon)) * 31
            + Integer.hashCode(this.type);
      }

      @Override
      public final String toString() {
         return "MenuColorSet(title="
            + this.title
            + ", icSelect="
            + this.selectIcon
            + ", icUnSelect="
            + this.unselectIcon
            + ", type="
            + this.type
            + ')';
      }
   }
}
