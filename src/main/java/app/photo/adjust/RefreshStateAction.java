/*
 * Zero-argument Kotlin function that calls the activity's static refreshState with the held
 * activity each time it is invoked, then returns Unit.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

/**
 * Refreshes the activity's state when invoked.
 */
public final class RefreshStateAction extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {

    public final PhotoAdjustActivity activity;

    public RefreshStateAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PhotoAdjustActivity.refreshState(activity);
        return kotlin.Unit.INSTANCE;
    }
}
