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
 * Shows a toast when downloading the element images for a template fails.
 */
@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity$setTemplate$3", f = "MoreBeautifyImageWhiteActivity.kt", l = {}, m = "invokeSuspend")
public final class ElementDownloadFailCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ElementDownloadFailCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ElementDownloadFailCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.a);
    }

    public ElementDownloadFailCoroutine(Continuation<? super ElementDownloadFailCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.b(obj);
        // The message is fixed and does not include the cause of the failure.
        ToastUtil.show("元素图片下载失败");
        return Unit.a;
    }
}
