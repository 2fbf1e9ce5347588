/*
 * Callback that calls the activity's no-argument updateMenu and returns Unit. Unlike the fallback
 * branch of HandleSegmentationResult, it passes no flag.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HideMenuAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public Object invoke() {
        // Back to the main menu without closing the screen.
        this.activity.updateMenu();
        return Unit.INSTANCE;
    }

    public HideMenuAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
