/*
 * Slider value-change handler shared by several editing panels; the id set at construction selects
 * what target is and where the new value goes. Most branches write the value into panel state and
 * then call an optional callback, so an unset callback just drops the notification. Ids 0 to 5
 * have fixed target types, and every other id treats target as the RGB adjust view.
 */
package app.credential;

import com.milaren.asp.databinding.FragmentAdjustBlurBackgroundMenuBinding;
import com.milaren.asp.databinding.MenuFragmentAdjustmentBinding;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;
import com.milaren.asp.ui.photo.PhotoAdjustFragment;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.PhotoFragment;
import com.milaren.asp.ui.photo.view.AdjustRGBView;
import com.milaren.asp.view.SeekBarView;

import app.authority.ReflectionInfo;
import app.ui.menu.BlurBackgroundMenuFragment;
import app.ui.menu.ErasePenPanelFragment;
import app.ui.menu.ReflectionPanelFragment;
import app.ui.menu.ShadowMenuFragment;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ListenerDispatcher implements SeekBarView.OnValueChangeListener {
    /**
     * Chooses the branch in onValueChanged; the target must match it, or the first change throws
     * ClassCastException.
     */
    public final int id;
    /**
     * Panel or view the value is applied to, cast according to id.
     */
    public final Object target;

    public ListenerDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // com.milaren.asp.view.SeekBarView.OnValueChangeListener
    public final void onValueChanged(int i) {
        int type = this.id;
        Object target = this.target;
        switch (type) {
            case 0:
                CredentialMakingActivity this$0 = (CredentialMakingActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Changes are dropped while the activity reports it is adjusting. Otherwise each
                // change launches a new SmoothnessWhitenessCoroutine on the main dispatcher, so
                // rapid changes can start several of them.
                if (!this$0.isAdjusting) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SmoothnessWhitenessCoroutine(this$0, null));
                    return;
                }
                return;
            case 1:
                PhotoFragment photoFragment = (PhotoFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                PhotoAdjustFragment.Callback callback = photoFragment.callback;
                if (callback != null) {
                    // Sends the edge-size slider's current value together with the value from this
                    // slider, so the callback gets both in one call.
                    callback.onEdgeChanged(((MenuFragmentAdjustmentBinding) photoFragment.getBinding()).sbvEdgeSize.getCurrentValue(), i);
                    return;
                }
                return;
            case 2:
                BlurBackgroundMenuFragment blurFragment = (BlurBackgroundMenuFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blurFragment, "this$0");
                // The selection is re-announced with false first; then the sbOver slider's current
                // value, not i, is appended for the selected index.
                blurFragment.getBlurBackgroundListener().onSelectionChanged(blurFragment.selectedIndex, false);
                blurFragment.getSavedValues().append(blurFragment.selectedIndex, ((FragmentAdjustBlurBackgroundMenuBinding) blurFragment.getBinding()).sbOver.getCurrentValue());
                return;
            case 3:
                ErasePenPanelFragment erasePenFragment = (ErasePenPanelFragment) target;
                int i8 = ErasePenPanelFragment.STATE_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(erasePenFragment, "this$0");
                SeekBarView.OnValueChangeListener onValueChangeListener = erasePenFragment.seekBarListener;
                if (onValueChangeListener != null) {
                    // Forwards the raw value unchanged when a listener was set.
                    onValueChangeListener.onValueChanged(i);
                    return;
                }
                return;
            case 4:
                ReflectionPanelFragment reflectionFragment = (ReflectionPanelFragment) target;
                int i9 = ReflectionPanelFragment.STATE_NONE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reflectionFragment, "this$0");
                PhotoAdjustViewModel photoAdjustViewModel = reflectionFragment.photoAdjustHost;
                ReflectionInfo reflectionInfo = photoAdjustViewModel != null ? photoAdjustViewModel.getTextParams() : null;
                if (reflectionInfo != null) {
                    // The size is stored only when the view model and its text parameters exist;
                    // onBgClear still runs when they do not.
                    reflectionInfo.currentReflectionSize = i;
                }
                kotlin.jvm.functions.Function0<kotlin.Unit> function0 = reflectionFragment.onBgClear;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 5:
                ShadowMenuFragment shadowFragment = (ShadowMenuFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shadowFragment, "this$0");
                // The width is written before the callback, so the listener reads the updated
                // shadow parameters.
                shadowFragment.shadowParams.setLateralWidth(i);
                kotlin.jvm.functions.Function0<kotlin.Unit> function02 = shadowFragment.onChangeListener;
                if (function02 != null) {
                    kotlin.Unit result = function02.invoke();
                    return;
                }
                return;
            default:
                AdjustRGBView adjustView = (AdjustRGBView) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adjustView, "this$0");
                boolean locked = adjustView.getMLock();
                AdjustRGBView.OnAdjustListener onAdjustListener = adjustView.listener;
                // Red changes are forwarded only while the view is unlocked and a listener is set.
                if (!locked && onAdjustListener != null) {
                    onAdjustListener.onRedChanged(i);
                }
                return;
        }
    }
}
