/*
 * Kotlin no-argument callback that refreshes the photo adjust editor and then calls the activity's
 * static updateViewState with false and 3, returning Unit so it can be used wherever a Function0
 * is expected.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityRefreshAction2 extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    public ActivityRefreshAction2(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.refreshEditor();
        PhotoAdjustActivity.updateViewState(this.activity, false, 3);
        return Unit.INSTANCE;
    }
}
