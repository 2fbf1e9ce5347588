/*
 * Runs as the failure branch of the background template load. invoke makes a fresh instance
 * through create, with the Throwable stored in L$0, then runs invokeSuspend once. That logs the
 * error through NetErrorLogger and calls refreshBackgroundTemplates on the activity. It never
 * suspends and always returns Unit.
 */
package com.milaren.asp.ui.solvoRia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.milaren.asp.net.NetErrorLogger;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.solvoRia.SolvoRiaMoreEffectActivity$loadBackgroundTemplates$3", f = "SolvoRiaMoreEffectActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadBackgroundTemplatesFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the Throwable passed to invoke; create fills it on the new instance before
    // invokeSuspend reads it.
    public Object L$0;
    public final SolvoRiaMoreEffectActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the body is resumed with a failure result, that failure is rethrown before any
        // logging.
        ResultKt.throwOnFailure(obj);
        NetErrorLogger.log((Throwable) this.L$0);
        SolvoRiaMoreEffectActivity.EffectTab tab = SolvoRiaMoreEffectActivity.EffectTab.BACKGROUND;
        SolvoRiaMoreEffectActivity.refreshBackgroundTemplates(this.activity);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Throwable, or the cast throws ClassCastException.
        return ((LoadBackgroundTemplatesFailureHandler) (Object) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LoadBackgroundTemplatesFailureHandler(SolvoRiaMoreEffectActivity solvoRiaMoreEffectActivity, Continuation<? super LoadBackgroundTemplatesFailureHandler> continuation) {
        // Arity 2: the error and the continuation.
        super(2, (Continuation) continuation);
        this.activity = solvoRiaMoreEffectActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadBackgroundTemplatesFailureHandler loadBackgroundTemplatesFailureHandler = new LoadBackgroundTemplatesFailureHandler(this.activity, (Continuation) continuation);
        loadBackgroundTemplatesFailureHandler.L$0 = obj;
        return (Continuation<Unit>) (Continuation) loadBackgroundTemplatesFailureHandler;
    }
}
