/*
 * Restores the view model's textParams from the ReflectionInfo held in its viewModel field, then
 * asks the activity to refresh its edit state.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import app.authority.ReflectionInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ApplyDefaultBitmapAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public Object invoke() {
        PhotoAdjustActivity host = this.activity;
        PhotoAdjustViewModel model = (host).getViewModel();
        ReflectionInfo savedInfo = ((PhotoAdjustViewModel) host.getViewModel()).viewModel;
        model.getClass();
        // When nothing is held there, a new ReflectionInfo(0) is used instead, the same default
        // HandleSegmentationResult sets.
        model.textParams = savedInfo == null ? new ReflectionInfo(0) : savedInfo;
        // The refresh runs after the assignment, so it sees the restored parameters.
        host.refreshEditState();
        return Unit.INSTANCE;
    }

    public ApplyDefaultBitmapAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
