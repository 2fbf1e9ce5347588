/*
 * Zero-argument Kotlin function that, when invoked, calls the activity's static refreshView with
 * the held activity and the fixed arguments false and 3, then returns Unit.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

/**
 * Refreshes the activity's view when invoked.
 */
public final class ActivityRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PhotoAdjustActivity activity;

    public ActivityRefreshAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PhotoAdjustActivity.refreshView(activity, false, 3);
        return kotlin.Unit.INSTANCE;
    }
}
