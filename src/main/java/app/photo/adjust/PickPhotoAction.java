/*
 * Opens the photo selection screen with the camera option enabled. Its result goes to an
 * OnPhotoPickedHandler bound to the same activity, which continues with the picked path.
 */
package app.photo.adjust;

import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PickPhotoAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke() {
        SelectPhotoNewActivity.Launcher.launchWithCamera(activity, true, new OnPhotoPickedHandler(activity));
        return Unit.INSTANCE;
    }

    public PickPhotoAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
