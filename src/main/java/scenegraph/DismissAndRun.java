/*
 * Zero-argument action that hides the activity's loading dialog and then runs the wrapped
 * callback; CheckPointsAction hands it to PointsCallback after showing that same dialog, so the
 * dismissal matches that earlier show.
 */
package scenegraph;

import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DismissAndRun extends Lambda implements Function0 {
    public final SceneGraphActivity activity;
    public final Function0<Unit> callback;

    // kotlin.jvm.functions.Function0
    @Override
    public final Object invoke() {
        activity.getLoadingDialog().dismiss();
        callback.invoke();
        return Unit.INSTANCE;
    }

    public DismissAndRun(SceneGraphActivity activity, Function0<Unit> function0) {
        super(0);
        this.activity = activity;
        this.callback = function0;
    }
}
