/*
 * Callback that takes a non-null String, closes the result screen's loading dialog if there is
 * one, and then runs the stored follow-up action.
 */
package scenegraph;

import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;

import app.ui.loading.LoadingDialog;

public final class DismissAndRetryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SceneFusionResultActivity $activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;

    @Override
    public final Object invoke(Object it) {
        // A null argument throws here and a non-String one fails at the cast; the value is not
        // used otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) it, "it");
        LoadingDialog lo = this.$activity.getLoadingDialog();
        if (lo != null) {
            lo.dismiss();
        }
        this.$onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public DismissAndRetryAction(SceneFusionResultActivity activity, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        super(1);
        this.$activity = activity;
        this.$onDone = onDone;
    }
}
