/*
 * Feeds a ShadowMenuFragment slider value into its shadow parameters and then runs the fragment's
 * onChangeListener, if one is set. Mode 0 sets the opacity and any other mode sets the blur, so a
 * listener built with mode 1 turns a value of 30 into setBlur(30).
 */
package app.ui.menu;

import com.milaren.asp.view.SeekBarView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PhotoSeekBarListener implements SeekBarView.OnValueChangeListener {
    public final int mode;
    public final ShadowMenuFragment owner;

    public PhotoSeekBarListener(ShadowMenuFragment shadowMenuFragment, int i) {
        this.mode = i;
        this.owner = shadowMenuFragment;
    }

    @Override
    public final void onValueChanged(int i) {
        int i2 = this.mode;
        ShadowMenuFragment shadowMenuFragment = this.owner;
        switch (i2) {
            case 0:
                // Throws if the owner is null.
                Intrinsics.checkNotNullParameter(shadowMenuFragment, "this$0");
                shadowMenuFragment.shadowParams.setOpacity(i);
                // The listener runs after the parameter is stored, so it sees the updated opacity.
                Function0<Unit> function02 = shadowMenuFragment.onChangeListener;
                if (function02 != null) {
                    Unit unit = function02.invoke();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(shadowMenuFragment, "this$0");
                shadowMenuFragment.shadowParams.setBlur(i);
                // As in the opacity branch, the listener runs after the blur value is stored.
                Function0<Unit> function03 = shadowMenuFragment.onChangeListener;
                if (function03 != null) {
                    Unit unit2 = function03.invoke();
                }
                return;
        }
    }
}
