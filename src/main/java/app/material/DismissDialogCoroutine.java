/*
 * Suspend lambda that, when run, dismisses the fragment's loading dialog if one exists and then
 * finishes with Unit. create makes a new copy bound to a new continuation. invoke builds such a
 * copy and runs its body at once, so the first argument given to invoke is never read.
 */
package app.material;

import app.ui.loading.LoadingDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.res.fragment.GenerateHistoryFragment$deleteResourceList$3", f = "GenerateHistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class DismissDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The fragment whose loading dialog is dismissed; every copy made by create shares it.
    public final MaterialLibraryPictureFragment2 fragment;

    public DismissDialogCoroutine(MaterialLibraryPictureFragment2 materialLibraryPictureFragment2, Continuation<? super DismissDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = materialLibraryPictureFragment2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any dialog work is done.
        ResultKt.throwOnFailure(obj);
        LoadingDialog loadingDialog = this.fragment.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DismissDialogCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object throwable, Object continuation) {
        return ((DismissDialogCoroutine) (Object) create(throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
