/*
 * Hides the panel and turns off both the reflection and the shadow drawing views. When the view
 * model's result Mat is empty, the body operate type is also reset to NONE; otherwise the current
 * operate type is left as it is.
 */
package app.photo.adjust;

import app.featureusage.BitmapUtil;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.view.BodyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideReflectionAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke() {
        PhotoAdjustActivity photoActivity = activity;
        PhotoAdjustActivity.setPanelVisible(photoActivity, false, 3);
        ((ActivityPhotoAdjustBinding) photoActivity.getBinding()).viewReflection.setShowReflection(false);
        ((ActivityPhotoAdjustBinding) photoActivity.getBinding()).shadowView.setShowShadow(false);
        PhotoAdjustViewModel viewModel = (PhotoAdjustViewModel) photoActivity.getViewModel();
        // resultMat is read directly from the field. An empty Mat, one with no elements, is the
        // only case in which this action changes the operate type.
        if (viewModel.resultMat.empty()) {
            photoActivity.getViewModel().setBodyOperateType(BodyView.OperateType.NONE);
        }
        return Unit.INSTANCE;
    }

    public HideReflectionAction(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
