/*
 * Coroutine body that starts whatever BeautifyHelper is currently held in the activity's
 * loadingController. It reads the field when it runs rather than capturing a helper. If the field
 * was replaced between launch and run, the newer helper is the one started. A null field makes the
 * body do nothing.
 */
package app.beautify3;

import com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity;

import app.beautify2.BeautifyHelper;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.MoreBeautifyImageWhiteActivity$loadOldPlan$1$onSuccess$1$2", f = "MoreBeautifyImageWhiteActivity.kt", l = {}, m = "invokeSuspend")
public final class ReleaseFilterCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MoreBeautifyImageWhiteActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BeautifyHelper beautifyHelper = this.activity.loadingController;
        if (beautifyHelper != null) {
            beautifyHelper.start();
        }
        return Unit.INSTANCE;
    }

    public ReleaseFilterCoroutine(MoreBeautifyImageWhiteActivity moreBeautifyImageWhiteActivity, Continuation<? super ReleaseFilterCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = moreBeautifyImageWhiteActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create passes only the activity, so each fresh instance rereads loadingController when
        // it runs.
        return (Continuation<Unit>) (Continuation) new ReleaseFilterCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReleaseFilterCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
