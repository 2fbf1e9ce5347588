package scenegraph;

import com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity;

/**
 * Dismisses the loading dialog and runs the follow-up, ignoring the string argument. Unlike the
 * result-screen variants, the dialog is not null-checked here.
 */
public final class DismissSceneGraphAction extends kq.m_2 implements jq.l_2 {
    public final SceneGraphActivity this$0;
    public final jq.a_2<wp.n_2> $onDone;

    @Override
    public final Object P(Object it) {
        kq.l_2.f((String) it, "it");
        this.this$0.getLoadingDialog().dismiss();
        this.$onDone.u();
        return wp.n_2.a;
    }

    public DismissSceneGraphAction(SceneGraphActivity context, jq.a_2<wp.n_2> onDone) {
        super(1);
        this.this$0 = context;
        this.$onDone = onDone;
    }
}
