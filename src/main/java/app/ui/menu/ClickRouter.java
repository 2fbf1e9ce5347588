package app.ui.menu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickRouter implements View.OnClickListener {
    public final int $r8$classId;
    public final ShadowMenuFragment f$0;
    public ClickRouter(final ShadowMenuFragment f$0, final int $r8$classId) {
        super();
        this.$r8$classId = $r8$classId;
        this.f$0 = f$0;
    }
    @Override
    public final void onClick(final View view) {
        final ShadowMenuFragment this$0 = this.f$0;
        // One listener class serves two buttons, selected by $r8$classId.
        switch ($r8$classId) {
            // Resets shadow strength to 1 and restores the white border menu, then notifies the
            // listener so the preview updates.
            case 0: {
                final int initialTab = ShadowMenuFragment.INITIAL_TAB;
                this$0.shadowParams.setShadowType(1);
                this$0.resetTabColors();
                this$0.showWhiteBorderMenu();
                this$0.applyMenuDefaults();
                // onChangeListener is optional; with no listener the reset still applies locally.
                final Function0<Unit> onChangeListener = this$0.onChangeListener;
                if (onChangeListener != null) {
                    onChangeListener.invoke();
                }
                return;
            }
            default: {
                final int initialTab = ShadowMenuFragment.INITIAL_TAB;
                this$0.showTransparentMenu();
                return;
            }
        }
    }
}
