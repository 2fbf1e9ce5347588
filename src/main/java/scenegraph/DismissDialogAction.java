/*
 * No-argument form of the same step: closes the result screen's loading dialog when it exists,
 * then runs the stored follow-up action.
 */
package scenegraph;

import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;

import app.ui.loading.LoadingDialog;

public final class DismissDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SceneFusionResultActivity $activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;

    @Override
    public final Object invoke() {
        LoadingDialog lo = this.$activity.getLoadingDialog();
        if (lo != null) {
            lo.dismiss();
        }
        // Runs after the dismiss, so the follow-up starts with the dialog already closed.
        this.$onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public DismissDialogAction(SceneFusionResultActivity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        super(0);
        this.$activity = activity;
        this.$onDone = onDone;
    }
}
