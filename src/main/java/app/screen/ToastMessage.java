package app.screen;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shows one toast with the given text and duration, launched on the main
 * dispatcher by callers that are not on the UI thread.
 */
public final class ToastMessage extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final CharSequence message;
    public final int duration;

    public ToastMessage(Context context, CharSequence message, int duration, Continuation<? super ToastMessage> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToastMessage(this.context, this.message, this.duration, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ToastMessage) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Toast.makeText(this.context, this.message, this.duration).show();
        return Unit.INSTANCE;
    }
}
