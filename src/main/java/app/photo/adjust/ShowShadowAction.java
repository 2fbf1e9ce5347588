/*
 * Callback that syncs the activity's overlays, refreshes its edit state, and then makes the shadow
 * view visible, in that order. HandleSegmentationResult hides that view when a new result arrives.
 */
package app.photo.adjust;

import android.view.View;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowShadowAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public Object invoke() {
        PhotoAdjustActivity host = this.activity;
        host.syncOverlays();
        host.refreshEditState();
        ((ActivityPhotoAdjustBinding) host.getBinding()).shadowView.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public ShowShadowAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
