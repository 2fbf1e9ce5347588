package app.beautify3;

import app.screen.ToastUtil;
import cq.DebugMetadata;
import cq.SuspendLambda;
import aq.Continuation;
import jq.Function2;
import uq.CoroutineScope;
import wp.ResultKt;
import wp.Unit;

/**
 * Shows a toast saying the current template cannot be used; it has no state and no arguments.
 */
@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity$setTemplate$2", f = "MoreBeautifyImageWhiteActivity.kt", l = {}, m = "invokeSuspend")
public final class TemplateUnavailableCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TemplateUnavailableCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((TemplateUnavailableCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
    }

    public TemplateUnavailableCoroutine(Continuation<? super TemplateUnavailableCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.b(obj);
        // The message is a fixed string, not a value taken from the failed template.
        ToastUtil.show("当前模板无法使用,请联系客服");
        return Unit.a;
    }
}
