/*
 * Shows a fixed failure toast when a coroutine error handler is invoked with a Throwable. The
 * Throwable argument is ignored. invoke builds a fresh instance and runs invokeSuspend at once, so
 * no suspension state carries between calls.
 */
package app.ui.menu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.screen.ToastUtil;

@DebugMetadata(c = "com.milaren.asp.ui.photo.menu.MenuSmartBeautificationFragment$moveTaskToBackground$4", f = "MenuSmartBeautificationFragment.kt", l = {}, m = "invokeSuspend")
public final class BackgroundTaskStateUpdate extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
    public BackgroundTaskStateUpdate(Continuation<? super BackgroundTaskStateUpdate> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackgroundTaskStateUpdate((Continuation) continuation);
    }

    @Override
    public final Object invoke(Throwable th, Continuation<? super Unit> continuation) {
        // Each call runs on a new instance with Unit as the resumed result, so the throwOnFailure
        // check below never finds a failure.
        return new BackgroundTaskStateUpdate((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows only if the resumed value is a failed Result; Unit passes through.
        ResultKt.throwOnFailure(obj);
        ToastUtil.show("AI后台任务状态更新失败");
        return Unit.INSTANCE;
    }
}
