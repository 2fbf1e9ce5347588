package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Hides the menu.
 */
public final class HideMenuAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public Object invoke() {
        // Passes false with 3 as the trailing argument to updateMenu.
        PhotoAdjustActivity.updateMenu(this.activity, false, 3);
        return Unit.INSTANCE;
    }

    public HideMenuAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
