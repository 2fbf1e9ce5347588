package scenegraph;

import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;

import app.ui.loading.LoadingDialog;

/**
 * Failure path of the points reload. The error string is not used; the loading dialog is dismissed
 * and the follow-up still runs.
 */
public final class DismissAndRetryAction extends kq.m_2 implements jq.l_2 {
    public final SceneFusionResultActivity $activity;
    public final jq.a_2<wp.n_2> $onDone;

    @Override
    public final Object P(Object it) {
        kq.l_2.f((String) it, "it");
        // The loading dialog may be null. In that case the follow-up still runs.
        LoadingDialog lo = this.$activity.getLoadingDialog();
        if (lo != null) {
            lo.dismiss();
        }
        this.$onDone.u();
        return wp.n_2.a;
    }

    public DismissAndRetryAction(SceneFusionResultActivity activity, jq.a_2<wp.n_2> onDone) {
        super(1);
        this.$activity = activity;
        this.$onDone = onDone;
    }
}
