/*
 * Takes a numeric progress value and stores its int part as the current paint size on the
 * activity's PhotoAdjustViewModel. It then calls updatePaintStyle, after the size has been set.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressChangeHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    public ProgressChangeHandler(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // intValue truncates, so a progress of 7.9 is stored as paint size 7.
        int intValue = ((Number) obj).intValue();
        ((PhotoAdjustViewModel) this.activity.getViewModel()).paintParams.setCurrentPaintSize(intValue);
        ((PhotoAdjustViewModel) this.activity.getViewModel()).updatePaintStyle();
        return Unit.INSTANCE;
    }
}
