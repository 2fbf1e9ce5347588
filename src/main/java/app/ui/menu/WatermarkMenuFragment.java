/*
 * Hosts two watermark editors in a ViewPager2 linked to a visible tab bar, with swiping turned
 * off. Page 0 holds the image watermark fragment and page 1 the text watermark fragment, both
 * built from the parent PhotoAdjustViewModel. init opens page 1 when the shared watermarkParams
 * current type is 1; otherwise page 0 stays shown.
 */
package app.ui.menu;

import android.view.View;

import com.milaren.asp.databinding.FragmentMenuWatermarkBinding;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import app.adapter.TabFragmentAdapter;
import app.ui.effect.TextMarkFragment;
import app.ui.effect.VipFragment;
import app.ui.effect.WatermarkFragment;

 public final class WatermarkMenuFragment extends VipFragment<FragmentMenuWatermarkBinding> {

     public final PhotoAdjustViewModel parentViewModel;

     public WatermarkPagerAdapter adapter;

     public WatermarkMenuFragment(PhotoAdjustViewModel parentViewModel) {
         super();
         this.parentViewModel = parentViewModel;
     }

     @Override
     public final void init() {
         super.init();
         getBinding().includeLayout.tbLayout.setVisibility(View.VISIBLE);
         adapter = new WatermarkPagerAdapter(parentViewModel);
         getBinding().vpColorSet.setAdapter(adapter);
         adapter.attachTabMediator(getBinding().includeLayout.tbLayout, getBinding().vpColorSet);
         // With user input disabled, pages change only through the tab bar or code, not by
         // swiping.
         getBinding().vpColorSet.setUserInputEnabled(false);
         if (parentViewModel.watermarkParams.getCurrentType() == 1) {
             // Passing false jumps straight to the page without a scroll animation.
             getBinding().vpColorSet.setCurrentItem(1, false);
         }
     }

     public final class WatermarkPagerAdapter extends TabFragmentAdapter {

         public final PhotoAdjustViewModel parentViewModel;

         @Override
         public long getItemId(int position) {
             // Page ids are the position plus 300, so the two pages get ids 300 and 301.
             return position + 300L;
         }

         public WatermarkPagerAdapter(PhotoAdjustViewModel parentViewModel) {
             super(WatermarkMenuFragment.this);
             this.parentViewModel = parentViewModel;
             titles.append(0, "图片水印");
             titles.append(1, "文字水印");
         }

         @Override
         public androidx.fragment.app.Fragment createFragment(int position) {
             // Any position other than 1 yields the image watermark page.
             if (position == 1) {
                 return TextMarkFragment.newInstance(parentViewModel);
             }
             WatermarkFragment f = WatermarkFragment.newInstance(parentViewModel);
             // Creating the image page sets the current type to 0 through the view model the new
             // fragment exposes; creating the text page leaves the type unchanged.
             f.getParentViewModel().watermarkParams.setCurrentType(0);
             return f;
         }

     }



}
