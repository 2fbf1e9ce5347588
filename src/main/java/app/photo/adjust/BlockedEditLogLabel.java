/*
 * Builds a log message on each invoke reporting that finishing a cutout edit was blocked, and
 * appends the activity's current result type.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlockedEditLogLabel extends Lambda<Object> implements Function0<Object> {
    public final PhotoAdjustActivity activity;

    public BlockedEditLogLabel(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("finishSceneGraphCutoutEdit blocked notTransparent resultType=");
        // The result type is read when the message is built, not when this object was created.
        sb.append(this.activity.getResultType());
        return sb.toString();
    }
}
