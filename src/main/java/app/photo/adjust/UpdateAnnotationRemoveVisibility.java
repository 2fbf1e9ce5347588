/*
 * Shows the annotation remove text view only when the boolean argument is true and the view
 * model's current type is annotation. In every other case the view is set to GONE, which takes it
 * out of the layout instead of only hiding it.
 */
package app.photo.adjust;

import android.view.View;

import adjust.AdjustType;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateAnnotationRemoveVisibility extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke(Object obj) {
        boolean selected = ((Boolean) obj).booleanValue();
        PhotoAdjustActivity activity = this.activity;
        ((ActivityPhotoAdjustBinding) activity.getBinding()).tvAnnotationRemove.setVisibility((((PhotoAdjustViewModel) activity.getViewModel()).currentType == AdjustType.annotation && selected) ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public UpdateAnnotationRemoveVisibility(PhotoAdjustActivity activity) {
        super(1);
        this.activity = activity;
    }
}
