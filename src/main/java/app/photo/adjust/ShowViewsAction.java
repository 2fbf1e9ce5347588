/*
 * Prepares the reflection through the activity's static helper, then makes both the reflection and
 * the shadow views visible. As in HideReflectionAction, an empty result Mat in the view model also
 * resets the body operate type to NONE, while a non-empty one leaves it unchanged.
 */
package app.photo.adjust;

import android.view.View;
import app.featureusage.BitmapUtil;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.view.BodyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowViewsAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke() {
        PhotoAdjustActivity photoActivity = activity;
        // prepareReflection runs first, so the views become visible only after it returns.
        PhotoAdjustActivity.prepareReflection(photoActivity);
        ((ActivityPhotoAdjustBinding) photoActivity.getBinding()).viewReflection.setVisibility(View.VISIBLE);
        ((ActivityPhotoAdjustBinding) photoActivity.getBinding()).shadowView.setVisibility(View.VISIBLE);
        PhotoAdjustViewModel viewModel = (PhotoAdjustViewModel) photoActivity.getViewModel();
        if (viewModel.resultMat.empty()) {
            photoActivity.getViewModel().setBodyOperateType(BodyView.OperateType.NONE);
        }
        return Unit.INSTANCE;
    }

    public ShowViewsAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
