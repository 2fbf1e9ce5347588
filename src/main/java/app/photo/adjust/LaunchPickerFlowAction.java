/*
 * Runs the photo picker behind a login requirement: invoking it hands a new OpenPhotoPickerAction
 * for the same activity to ViewHelpersKt.requireLoginForResult, which decides whether and when
 * that action runs.
 */
package app.photo.adjust;

import app.imageload.ViewHelpersKt;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchPickerFlowAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    public LaunchPickerFlowAction(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        ViewHelpersKt.requireLoginForResult(this.activity, new OpenPhotoPickerAction(this.activity));
        return Unit.INSTANCE;
    }
}
