/*
 * Callback that sets the annotation view's shape stroke width to the integer it receives.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetStrokeWidthAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PhotoAdjustActivity this$0;

    public SetStrokeWidthAction(PhotoAdjustActivity photoAdjustActivity) {
        super(1);
        this.this$0 = photoAdjustActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Integer num) {
        // intValue() unboxes the argument, so a null Integer throws NullPointerException here
        // instead of reaching setShapeStrokeWidth.
        this.this$0.getBinding().annotationView.setShapeStrokeWidth(num.intValue());
        return Unit.INSTANCE;
    }
}
