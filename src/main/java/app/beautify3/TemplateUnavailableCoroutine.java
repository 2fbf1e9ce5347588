/*
 * Coroutine body that shows one fixed toast saying the current template cannot be used and asking
 * the user to contact customer service. It holds no state, so create returns a fresh empty
 * instance and invoke runs the body once without suspending.
 */
package app.beautify3;

import app.screen.ToastUtil;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity$setTemplate$2", f = "MoreBeautifyImageWhiteActivity.kt", l = {}, m = "invokeSuspend")
public final class TemplateUnavailableCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TemplateUnavailableCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((TemplateUnavailableCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public TemplateUnavailableCoroutine(Continuation<? super TemplateUnavailableCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before the toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastUtil.show("当前模板无法使用,请联系客服");
        return Unit.INSTANCE;
    }
}
