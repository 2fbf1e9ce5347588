package app.dialog;

import android.app.Activity;

import com.milaren.asp.ui.index.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Run for the main page when the pages above it are closed: asks it to switch to the resource tab
 * and refresh it (MainActivity observes pendingRefresh).
 */
public final class MainActivityCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;

    public MainActivityCoroutine(Activity activity, Continuation<? super MainActivityCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MainActivityCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((MainActivityCoroutine) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MainActivity) this.activity).pendingRefresh.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
