/*
 * Finishes a trim edit. It reports the "image_edit_trim" event, may leave edit mode, clears the
 * view model's mask and related state, hides reflection and shadow, and updates the menu. It then
 * saves the AdjustFragment's strength and mode to the default MMKV store under
 * "refinement_Clarity" and "refinement_Clarity_type".
 */
package app.photo.adjust;

import app.authority.ClickReportAgent;
import app.blur.AdjustFragment;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.tencent.mmkv.MMKV;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrimEditAction extends Lambda<Unit> implements Function0<Unit> {
    public final AdjustFragment $params;
    public final boolean $shouldFinish;
    public final PhotoAdjustActivity this$0;

    public TrimEditAction(boolean shouldFinish, PhotoAdjustActivity photoAdjustActivity, AdjustFragment adjustFragment) {
        super(0);
        this.$shouldFinish = shouldFinish;
        this.this$0 = photoAdjustActivity;
        this.$params = adjustFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ClickReportAgent.reportEvent("image_edit_trim");
        // Edit mode is exited when $shouldFinish is false, or when it is true and isEnabled()
        // returns true. Only $shouldFinish true together with isEnabled() false skips the exit.
        if (!this.$shouldFinish || this.this$0.getViewModel().isEnabled()) {
            this.this$0.exitEditMode();
        }
        this.this$0.getViewModel().maskMat = null;
        this.this$0.getViewModel().viewModel = null;
        this.this$0.getViewModel().textParams.useInputColor = false;
        // Both views have their flag cleared and are then invalidated, so they redraw without
        // reflection or shadow.
        this.this$0.getBinding().viewReflection.setShowReflection(false);
        this.this$0.getBinding().shadowView.setShowShadow(false);
        this.this$0.getBinding().viewReflection.invalidate();
        this.this$0.getBinding().shadowView.invalidate();
        // $shouldFinish is passed on unchanged to updateMenu.
        this.this$0.updateMenu(this.$shouldFinish);
        AdjustFragment adjustFragment = this.$params;
        adjustFragment.getClass();
        // parseDouble throws NumberFormatException when strength is not numeric, after the UI
        // reset above has already run.
        MMKV.defaultMMKV().encode("refinement_Clarity", Double.parseDouble(adjustFragment.strength));
        // The mode is written after the strength, so if the strength fails to parse, the mode is
        // not saved either.
        MMKV.defaultMMKV().encode("refinement_Clarity_type", adjustFragment.mode);
        return Unit.INSTANCE;
    }
}
