/*
 * Two-argument callback that unboxes both arguments as booleans and passes them to the activity's
 * setToolbarVisible, the first as visibility and the second as the animate flag. A null or
 * non-Boolean argument throws before the toolbar is touched.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SetFlagsAction extends Lambda implements Function2 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean visible = ((Boolean) obj).booleanValue();
        boolean animate = ((Boolean) obj2).booleanValue();
        activity.setToolbarVisible(visible, animate);
        return Unit.INSTANCE;
    }

    public SetFlagsAction(PhotoAdjustActivity activity) {
        super(2);
        this.activity = activity;
    }
}
