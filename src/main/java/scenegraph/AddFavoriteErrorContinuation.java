package scenegraph;

import com.milaren.asp.net.NetErrorLogger;

@cq.e_2(c = "com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity$addOp4MyFavorite$3", f = "SceneGraphActivity.kt", l = {}, m = "invokeSuspend")
public final class AddFavoriteErrorContinuation extends cq.i_2 implements jq.p_2 {
    public Object L$0;

    @Override
    public final Object l(Object obj) {
        bq.a_2 suspended = bq.a_2.COROUTINE_SUSPENDED;
        wp.i_2.b(obj);
        NetErrorLogger.logError((Throwable) this.L$0);
        return wp.n_2.a;
    }

    @Override
    public final Object x0(Object th, Object continuation) {
        // Goes through a() so the throwable is stored in L$0 before l() reads it.
        return ((AddFavoriteErrorContinuation) (Object) a((Throwable) th, (aq.d_2) continuation)).l(wp.n_2.a);
    }

    public AddFavoriteErrorContinuation(aq.d_2<? super AddFavoriteErrorContinuation> continuation) {
        super(2, (aq.d_2) continuation);
    }

    @Override
    public final aq.d_2<wp.n_2> a(Object obj, aq.d_2<?> continuation) {
        AddFavoriteErrorContinuation addFavoriteErrorContinuation = new AddFavoriteErrorContinuation((aq.d_2) continuation);
        // The thrown error is kept here for l() to log.
        addFavoriteErrorContinuation.L$0 = obj;
        return (aq.d_2<wp.n_2>) (aq.d_2) addFavoriteErrorContinuation;
    }
}
