/*
 * Builds a text naming the finished scene-graph cutout edit, its result path and the activity's
 * result type. The result type is read only when invoke runs, not when the object is built.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneGraphResultLog extends Lambda<Object> implements Function0<Object> {
    public final PhotoAdjustActivity activity;

    public final String resultPath;

    public SceneGraphResultLog(PhotoAdjustActivity photoAdjustActivity, String resultPath) {
        super(0);
        this.activity = photoAdjustActivity;
        this.resultPath = resultPath;
    }

    @Override
    public final Object invoke() {
        return "finishSceneGraphCutoutEdit resultPath=" + this.resultPath + " resultType=" + this.activity.getResultType();
    }
}
