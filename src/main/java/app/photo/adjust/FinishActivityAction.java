/*
 * Callback that closes the screen by calling finish on the Android activity returned by
 * requireActivity, then returns Unit; SaveBitmapContinuation sets it as the save dialog's confirm
 * action.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    public FinishActivityAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
