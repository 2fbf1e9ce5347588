/*
 * Single-argument callback that casts its argument to String and shows it as the text of the
 * activity's annotationView through the view binding, returning Unit.
 */
package app.photo.adjust;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AnnotationTextSetter extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    public AnnotationTextSetter(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here, while null passes the cast.
        String text = (String) obj;
        ((ActivityPhotoAdjustBinding) this.activity.getBinding()).annotationView.setText(text);
        return Unit.INSTANCE;
    }
}
