/*
 * Takes a non-null String that it otherwise ignores, closes the scene graph screen's loading
 * dialog, and then runs the stored follow-up action.
 */
package scenegraph;

import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;

public final class DismissSceneGraphAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SceneGraphActivity this$0;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;

    @Override
    public final Object invoke(Object it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) it, "it");
        // There is no null check here, so the activity must have a loading dialog when this runs.
        this.this$0.getLoadingDialog().dismiss();
        this.$onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public DismissSceneGraphAction(SceneGraphActivity context, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        super(1);
        this.this$0 = context;
        this.$onDone = onDone;
    }
}
