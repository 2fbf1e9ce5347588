/*
 * Produces a log line for entering reset, combining the activity's cutout-edit flag, current
 * permission, adjust type and the simple class name of the fragment on top of its fragment stack.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoResetLogMessage extends Lambda<Object> implements Function0<Object> {
    public final PhotoAdjustActivity activity;

    public DoResetLogMessage(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        // With no current fragment the name part is null, which string concatenation writes as
        // "null".
        return "doReset enter isSceneGraphCutoutEdit=" + this.activity.isSceneGraphCutoutEdit() + " currPermission=" + this.activity.currentPermission + " mType=" + this.activity.getViewModel().currentType + " currentFragment=" + (this.activity.fragmentStackManager.currentFragment != null ? this.activity.fragmentStackManager.currentFragment.getClass().getSimpleName() : null);
    }
}
