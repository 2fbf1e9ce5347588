/*
 * When invoked, opens the photo picker from the plan screen by calling SelectPhotoNewActivity's
 * launchWithCamera with false as its second argument. It registers a PlanActivityResultHandler for
 * the same activity to receive the picked image.
 */
package app.solvoria;

import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.solvoRia.PlanActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenPhotoPickerAction extends Lambda implements Function0 {
    public final PlanActivity activity;

    public OpenPhotoPickerAction(PlanActivity planActivity) {
        super(0);
        this.activity = planActivity;
    }

    @Override
    public final Object invoke() {
        PlanActivity planActivity = this.activity;
        SelectPhotoNewActivity.Launcher.launchWithCamera(planActivity, false, new PlanActivityResultHandler(planActivity));
        return Unit.INSTANCE;
    }
}
