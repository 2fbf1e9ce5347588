package scenegraph;

@cq.e_2(c = "com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity$updateAiTask$3", f = "SceneFusionResultActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateAiTaskContinuation extends cq.i_2 implements jq.p_2 {

    @Override
    public final Object l(Object obj) {
        bq.a_2 suspended = bq.a_2.COROUTINE_SUSPENDED;
        wp.i_2.b(obj);
        return wp.n_2.a;
    }

    @Override
    public final Object x0(Object th, Object continuation) {
        Throwable cause = (Throwable) th;
        aq.d_2 completion = (aq.d_2) continuation;
        // A fresh instance is built for each call. The cause is not stored anywhere.
        return new UpdateAiTaskContinuation(completion).l(wp.n_2.a);
    }

    public UpdateAiTaskContinuation(aq.d_2<? super UpdateAiTaskContinuation> continuation) {
        super(2, (aq.d_2) continuation);
    }

    @Override
    public final aq.d_2<wp.n_2> a(Object obj, aq.d_2<?> continuation) {
        return (aq.d_2<wp.n_2>) (aq.d_2) new UpdateAiTaskContinuation((aq.d_2) continuation);
    }
}
