/*
 * One-argument Kotlin function that takes a Number, converts it to an int and sets it as the text
 * size of the annotation view in the activity's binding.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

/**
 * Applies the chosen text size to the annotation view.
 */
public final class AnnotationTextSizeAction extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final PhotoAdjustActivity activity;

    public AnnotationTextSizeAction(PhotoAdjustActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object num) {
        // intValue truncates, so 14.7 becomes 14.
        int value = ((Number) num).intValue();
        activity.getBinding().annotationView.setTextSize(value);
        return kotlin.Unit.INSTANCE;
    }
}
