package app.material;

import app.ui.loading.LoadingDialog;

import kotlin.jvm.functions.Function2;

@cq.e_2(c = "com.milaren.asp.ui.res.fragment.IxlaLorHistoryFragment$deleteResourceList$3", f = "IxlaLorHistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogLambda extends cq.i_2 implements Function2 {
    public final IxlaLorHistoryFragment fragment;

    @Override
    public final Object x0(Object th2, Object continuation) {
        return ((DismissDialogLambda) (Object) a((Throwable) th2, (aq.d_2) continuation)).l(wp.n_2.a);
    }

    public DismissDialogLambda(IxlaLorHistoryFragment fragment2, aq.d_2<? super DismissDialogLambda> continuation) {
        super(2, (aq.d_2) continuation);
        fragment = fragment2;
    }

    @Override
    public final aq.d_2<wp.n_2> a(Object obj, aq.d_2<?> continuation) {
        return (aq.d_2<wp.n_2>) (aq.d_2) new DismissDialogLambda(fragment, (aq.d_2) continuation);
    }

    @Override
    public final Object l(Object obj) {
        // Rethrows if the incoming result is a failure, before touching the dialog.
        wp.i_2.b(obj);
        LoadingDialog loadingDialog = fragment.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return wp.n_2.a;
    }
}
