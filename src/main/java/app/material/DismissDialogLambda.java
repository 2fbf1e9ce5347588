/*
 * A two-argument suspend function that dismisses the fragment's loading dialog, if one exists,
 * when it runs. IxlaLorHistoryFragment.deleteSelected passes it to the delete routine as onFinish.
 */
package app.material;

import app.ui.loading.LoadingDialog;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.milaren.asp.ui.res.fragment.IxlaLorHistoryFragment$deleteResourceList$3", f = "IxlaLorHistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final IxlaLorHistoryFragment fragment;

    @Override
    public final Object invoke(Object th2, Object continuation) {
        // The first argument is cast to Throwable, so null is accepted and any other type fails
        // the cast. Its value is otherwise ignored, and each call runs a fresh copy bound to the
        // same fragment.
        return ((DismissDialogLambda) (Object) create((Throwable) th2, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public DismissDialogLambda(IxlaLorHistoryFragment fragment2, kotlin.coroutines.Continuation<? super DismissDialogLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        fragment = fragment2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DismissDialogLambda(fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so the dialog is dismissed only on a normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        LoadingDialog loadingDialog = fragment.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
