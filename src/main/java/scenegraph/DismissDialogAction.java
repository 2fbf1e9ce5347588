package scenegraph;

import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;

import app.ui.loading.LoadingDialog;

/**
 * Success path of the points reload. It dismisses the loading dialog if one exists, then runs the
 * follow-up.
 */
public final class DismissDialogAction extends kq.m_2 implements jq.a_2 {
    public final SceneFusionResultActivity $activity;
    public final jq.a_2<wp.n_2> $onDone;

    @Override
    public final Object u() {
        LoadingDialog lo = this.$activity.getLoadingDialog();
        if (lo != null) {
            lo.dismiss();
        }
        this.$onDone.u();
        return wp.n_2.a;
    }

    public DismissDialogAction(SceneFusionResultActivity activity, jq.a_2<wp.n_2> onDone) {
        super(0);
        this.$activity = activity;
        this.$onDone = onDone;
    }
}
