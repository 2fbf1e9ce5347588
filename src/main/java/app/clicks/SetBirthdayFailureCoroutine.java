/*
 * Failure handler for the birthday request. It receives the error as a Throwable but never reads
 * it. It dismisses the user center fragment's loading dialog if one exists and shows a "setting
 * failed" toast. The body has no suspension points, so it completes within one invokeSuspend call.
 * create makes a new instance bound to the same fragment, and invoke runs that instance
 * immediately with Unit as the result.
 */
package app.clicks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.loading.LoadingDialog;
import app.screen.ToastUtil;

@DebugMetadata(c = "com.milaren.asp.ui.index.fragment.UserCenterFragment$setUserBirthday$3", f = "UserCenterFragment.kt", l = {}, m = "invokeSuspend")
public final class SetBirthdayFailureCoroutine extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
    public final UserCenterFragment fragment;

    public SetBirthdayFailureCoroutine(UserCenterFragment userCenterFragment, Continuation<? super SetBirthdayFailureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = userCenterFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only a failure result resumed into the coroutine is rethrown here; invoke supplies Unit,
        // so execution continues to the dialog and toast.
        ResultKt.throwOnFailure(obj);
        LoadingDialog loadingDialog = this.fragment.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.show("设置失败");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per invocation means repeated failures never share coroutine state; the
        // incoming obj, the Throwable, is discarded.
        return (Continuation<Unit>) (Continuation) new SetBirthdayFailureCoroutine(this.fragment, (Continuation) continuation);
    }

    public final Object invoke(Throwable th, Continuation<? super Unit> continuation) {
        return ((SetBirthdayFailureCoroutine) (Object) create(th, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
