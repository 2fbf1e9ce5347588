/*
 * Zero-argument action that keeps an activity reference and, on each invoke, passes it to the
 * activity's static refreshCutout, returning Unit.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CutoutRefreshAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    public CutoutRefreshAction(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each invoke triggers a new refresh.
        PhotoAdjustActivity.refreshCutout(this.activity);
        return Unit.INSTANCE;
    }
}
