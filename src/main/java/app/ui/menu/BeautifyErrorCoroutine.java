/*
 * A two-argument suspend lambda that, on invocation, passes BeautifyErrorLambda.INSTANCE to
 * Logger2.log and completes with Unit without suspending. invoke and create each build a new
 * instance bound to the given continuation, and invoke then runs invokeSuspend on it directly.
 */
package app.ui.menu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import logging.Logger2;

@DebugMetadata(c = "com.milaren.asp.ui.photo.menu.MenuSmartBeautificationFragment$uploadAndBeautifyImage$1$_TipSceneGraphDialog$1$1$4", f = "MenuSmartBeautificationFragment.kt", l = {}, m = "invokeSuspend")
public final class BeautifyErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resumed value is a failed Result, so the log call only
        // runs on a successful resume.
        ResultKt.throwOnFailure(obj);
        Logger2.log(BeautifyErrorLambda.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException on arguments of the wrong type before anything is
        // logged.
        Throwable error = (Throwable) obj;
        Continuation continuation = (Continuation) obj2;
        return new BeautifyErrorCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public BeautifyErrorCoroutine(Continuation<? super BeautifyErrorCoroutine> continuation) {
        // Arity 2 matches the Function2 contract of error plus continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BeautifyErrorCoroutine((Continuation) continuation);
    }
}
