/*
 * Callback that only asks the photo adjust activity to refresh its edit state and returns Unit. It
 * lets callers that expect a Function0 trigger the refresh.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public Object invoke() {
        this.activity.refreshEditState();
        return Unit.INSTANCE;
    }

    public RefreshAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
