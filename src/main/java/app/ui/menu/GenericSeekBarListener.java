/*
 * Serves as one slider callback for two kinds of owner, chosen by mode. With mode 0 the owner must
 * be a ShadowMenuFragment: the value becomes its shadow angle and then its onChangeListener runs,
 * if one is set. With any other mode the owner must be a CornerPanel, and the value goes to its
 * border listener's onRadianChanged, if one is set. A mode that does not match the owner's type
 * makes the cast throw ClassCastException.
 */
package app.ui.menu;

import com.milaren.asp.view.SeekBarView;

import puzzle2.CornerPanel;
import ui.base.BaseViewBindingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GenericSeekBarListener implements SeekBarView.OnValueChangeListener {
    public final int mode;
    public final BaseViewBindingFragment owner;

    public GenericSeekBarListener(BaseViewBindingFragment baseViewBindingFragment, int i) {
        this.mode = i;
        this.owner = baseViewBindingFragment;
    }

    @Override
    public final void onValueChanged(int i) {
        int i2 = this.mode;
        BaseViewBindingFragment baseViewBindingFragment = this.owner;
        switch (i2) {
            case 0:
                // Throws if the owner is null, before the cast is used.
                Intrinsics.checkNotNullParameter((ShadowMenuFragment) baseViewBindingFragment, "this$0");
                ShadowMenuFragment shadowMenuFragment = (ShadowMenuFragment) baseViewBindingFragment;
                shadowMenuFragment.shadowParams.setAngle(i);
                // The listener runs after the angle is stored, so it reads the new value.
                Function0<Unit> function02 = shadowMenuFragment.onChangeListener;
                if (function02 != null) {
                    Unit unit = function02.invoke();
                }
                return;
            default:
                int i4 = CornerPanel.defaultValue;
                Intrinsics.checkNotNullParameter((CornerPanel) baseViewBindingFragment, "this$0");
                CornerPanel cornerPanel = (CornerPanel) baseViewBindingFragment;
                CornerPanel.BorderListener cornerChangeListener = cornerPanel.getBorderListener();
                if (cornerChangeListener != null) {
                    // The raw slider value is forwarded unchanged, for example a drag to 40 sends
                    // 40.
                    cornerChangeListener.onRadianChanged(i);
                }
                return;
        }
    }
}
