/*
 * Routes value changes from a SeekBarView to one of three fragments, chosen by the type given at
 * construction. Type 0 treats the fragment as a TextMarkFragment and stores the font size, type 1
 * treats it as a ShadowMenuFragment and stores the shadow distance, and any other type treats it
 * as a CornerPanel and passes the value on as a margin. The type must match the fragment's real
 * class, or the cast throws ClassCastException.
 */
package app.ui.effect;

import com.milaren.asp.view.SeekBarView;

import app.ui.menu.ShadowMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import puzzle2.CornerPanel;

import ui.base.BaseViewBindingFragment;

public final class TextMarkSeekListener implements SeekBarView.OnValueChangeListener {
    /**
     * Fixed for the listener's lifetime; picks the branch in onValueChanged.
     */
    public final int type;
    public final BaseViewBindingFragment fragment;

    public TextMarkSeekListener(BaseViewBindingFragment baseViewBindingFragment, int i) {
        this.type = i;
        this.fragment = baseViewBindingFragment;
    }

    @Override
    public final void onValueChanged(int i) {
        BaseViewBindingFragment baseViewBindingFragment = this.fragment;
        switch (this.type) {
            case 0:
                TextMarkFragment textMarkFragment = (TextMarkFragment) baseViewBindingFragment;
                // Throws if the fragment is null, before any setting is touched.
                Intrinsics.checkNotNullParameter(textMarkFragment, "this$0");
                textMarkFragment.getParentViewModel().watermarkParams.setCurrentFontSize(i);
                // The font size is only stored by the setter, and updateWatermark() pushes the
                // change to the preview.
                textMarkFragment.getParentViewModel().updateWatermark();
                break;
            case 1:
                ShadowMenuFragment shadowMenuFragment = (ShadowMenuFragment) baseViewBindingFragment;
                Intrinsics.checkNotNullParameter(shadowMenuFragment, "this$0");
                shadowMenuFragment.shadowParams.setDistance(i);
                // The distance is stored even when no change listener is registered; only the
                // notification is skipped.
                Function0<Unit> onChangeListener = shadowMenuFragment.onChangeListener;
                if (onChangeListener != null) {
                    onChangeListener.invoke();
                    break;
                }
                break;
            default:
                CornerPanel cornerPanel = (CornerPanel) baseViewBindingFragment;
                Intrinsics.checkNotNullParameter(cornerPanel, "this$0");
                // With no border listener the value is dropped, since nothing is stored on the
                // panel itself.
                CornerPanel.BorderListener onValueChangeListener = cornerPanel.getBorderListener();
                if (onValueChangeListener != null) {
                    onValueChangeListener.onMarginChanged(i);
                    break;
                }
                break;
        }
    }
}
