/*
 * One seek-bar listener serving four targets, with kind choosing the target type: 0 is a
 * PhotoFragment, 1 a ColorPanelFragment, 2 a ShadowMenuFragment, and any other value an
 * AdjustRGBView. Each branch casts target to its type and forwards the new value to that target's
 * callback or listener, and does nothing further when that callback is null. The caller must pair
 * kind with a target of the matching type, or the cast throws ClassCastException.
 */
package app.photo.adjust;

import logging.Logger2;
import app.ui.menu.ColorPanelFragment;
import app.ui.menu.ShadowMenuFragment;
import com.milaren.asp.ui.photo.PhotoAdjustFragment;
import com.milaren.asp.ui.photo.PhotoFragment;
import com.milaren.asp.ui.photo.view.AdjustRGBView;
import com.milaren.asp.view.SeekBarView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBarChangeListener implements SeekBarView.OnValueChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.milaren.asp.view.SeekBarView.OnValueChangeListener
    public final void onValueChanged(int i) {
        Unit invoke;
        switch (this.kind) {
            case 0:
                PhotoFragment photoFragment = (PhotoFragment) this.target;
                Intrinsics.checkNotNullParameter(photoFragment, "this$0");
                PhotoAdjustFragment.Callback callback = photoFragment.callback;
                if (callback != null) {
                    // The new value is sent together with the current value of the edge-strength
                    // seek bar, so the callback receives both numbers in one call.
                    callback.onEdgeChanged(i, photoFragment.getBinding().sbvEdgeStrength.getCurrentValue());
                    return;
                }
                return;
            case 1:
                ColorPanelFragment colorPanelFragment = (ColorPanelFragment) this.target;
                Intrinsics.checkNotNullParameter(colorPanelFragment, "this$0");
                // The value is logged before the callback check, so it is logged even when
                // valueChangeCallback is null.
                Logger2.log(new ColorPanelFragment.ValueChangeLogLambda(i));
                Function1<? super Integer, Unit> function1 = colorPanelFragment.valueChangeCallback;
                if (function1 != null) {
                    invoke = function1.invoke(Integer.valueOf(i));
                    return;
                }
                return;
            case 2:
                ShadowMenuFragment shadowMenuFragment = (ShadowMenuFragment) this.target;
                Intrinsics.checkNotNullParameter(shadowMenuFragment, "this$0");
                // The shadow length is stored in shadowParams before onChangeListener fires, so
                // the stored length is already updated when the listener runs.
                shadowMenuFragment.shadowParams.setShadowLength(i);
                Function0<Unit> function0 = shadowMenuFragment.onChangeListener;
                if (function0 != null) {
                    invoke = function0.invoke();
                    return;
                }
                return;
            default:
                AdjustRGBView adjustRGBView = (AdjustRGBView) this.target;
                Intrinsics.checkNotNullParameter(adjustRGBView, "this$0");
                // While getMLock() returns true, the change is dropped and onBlueChanged is not
                // called.
                if (adjustRGBView.getMLock()) {
                    return;
                }
                AdjustRGBView.OnAdjustListener onAdjustListener = adjustRGBView.listener;
                if (onAdjustListener != null) {
                    onAdjustListener.onBlueChanged(i);
                    return;
                }
                return;
        }
    }
}
