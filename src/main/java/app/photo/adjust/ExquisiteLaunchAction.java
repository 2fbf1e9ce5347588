/*
 * No-argument callback that first runs the task's onDismiss hook, if one is set, then hands the
 * same PollingImageTask to the activity's moveToBackground.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.utils.qiniu.PollingImageTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExquisiteLaunchAction extends Lambda<Unit> implements Function0<Unit> {
    public final PollingImageTask $uploader;
    public final PhotoAdjustActivity this$0;

    public ExquisiteLaunchAction(PhotoAdjustActivity photoAdjustActivity, PollingImageTask pollingImageTask) {
        super(0);
        this.$uploader = pollingImageTask;
        this.this$0 = photoAdjustActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // onDismiss is optional. When it is null the step is skipped and the task still moves to
        // the background; when it is set, it always runs before the move.
        Function0<Unit> function0 = this.$uploader.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
        PollingImageTask pollingImageTask = this.$uploader;
        this.this$0.moveToBackground(pollingImageTask);
        return Unit.INSTANCE;
    }
}
