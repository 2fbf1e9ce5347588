/*
 * Clone panel that sets up a size slider and two mode buttons. init fixes the slider range and
 * forwards each change to sizeChangedCallback. It then fires the select button's click listener so
 * the panel starts in a defined state. refreshCloneButtons highlights the select button, dims the
 * clone button and notifies selectionListener. Both callbacks are public fields set from outside
 * and may stay null.
 */
package app.ui.menu;

import android.graphics.drawable.Drawable;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentAdjustPanelCloneBinding;
import com.milaren.asp.view.SeekBarView;

import app.screen.ResourceUtils;
import app.ui.effect.VipFragment;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.ClickDispatcher3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CloneSizeFragment extends VipFragment<FragmentAdjustPanelCloneBinding> {
   public static final int DEFAULT_INDEX = 0;
   /**
    * Optional observer told when the select mode becomes active; left unset, the notification is
    * skipped.
    */
   public CloneSizeFragment.CloneSelectionListener selectionListener;
   /**
    * Receives each slider value, in the range 1 to 200.
    */
   public Function1<? super Integer, Unit> sizeChangedCallback;

   /**
    * Gives the select button the selected colour and its "on" icon, and the clone button the
    * unselected colour and its "off" icon, then reports the selection.
    */
   public final void refreshCloneButtons() {
      if (this.getBinding().tvCloneSelect != null) {
         this.getBinding().tvCloneSelect.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text3));
      }

      Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_clone_select_on);
      // Throws if the resource lookup returned null, before any view is touched.
      Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
      if (this.getBinding().tvCloneSelect != null) {
         this.getBinding().tvCloneSelect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
      }

      if (this.getBinding().tvClone != null) {
         this.getBinding().tvClone.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text));
      }

      drawable = this.getResources().getDrawable(R.mipmap.icon_clone_off);
      Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
      if (this.getBinding().tvClone != null) {
         this.getBinding().tvClone.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
      }

      CloneSizeFragment.CloneSelectionListener listener = this.selectionListener;
      if (listener != null) {
         listener.onCloneSelected();
      }
   }

   @Override
   public final void init() {
      super.init();
      this.setTitle("克隆");
      // The slider runs from 1 to 200 and starts at 50. The start value is not sent to
      // sizeChangedCallback by this code.
      this.getBinding().sbvCloneSize.setMinValue(1);
      this.getBinding().sbvCloneSize.setMaxValue(200);
      this.getBinding().sbvCloneSize.setCurrentValue(50);
      this.getBinding().sbvCloneSize.setSeekBarValueChangeListener(
         new SeekBarView.OnValueChangeListener() {
            @Override
            public final void onValueChanged(int newValue) {
               Function1<? super Integer, Unit> callback = CloneSizeFragment.this.sizeChangedCallback;
               if (callback != null) {
                  callback.invoke(newValue);
               }
            }
         }
      );
      this.getBinding().flCloneSelect.setOnClickListener(new ClickDispatcher3(11, this));
      this.getBinding().flClone.setOnClickListener(new ClickDispatcher(13, this));
      // Runs the listener set just above on the select button, so the first state shown matches a
      // user tap on it.
      this.getBinding().flCloneSelect.callOnClick();
   }

   public interface CloneSelectionListener {
      void onCloneSelected();

      void onCloneCancelled();
   }
}
