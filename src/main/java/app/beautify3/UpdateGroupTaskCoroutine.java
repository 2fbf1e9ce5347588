/*
 * Suspend lambda taking a Throwable that ignores the error and only logs, through Logger2, the
 * message supplied by EmptyLogMessage. Each invoke builds a fresh instance from the given
 * continuation and runs its body at once with Unit as the result, so no state carries between
 * calls. create likewise returns a new instance.
 */
package app.beautify3;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import logging.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity$updateGroupTask$3", f = "OneKeyBeautifyActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateGroupTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The throwable is cast but never used, so every error leads to the same logging call.
        Throwable throwable = (Throwable) obj;
        Continuation continuation = (Continuation) obj2;
        return new UpdateGroupTaskCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public UpdateGroupTaskCoroutine(Continuation<? super UpdateGroupTaskCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateGroupTaskCoroutine((Continuation) continuation);
    }

    public static final class EmptyLogMessage extends Lambda<Object> implements Function0<Object> {
        public static final EmptyLogMessage instance = new EmptyLogMessage();

        public EmptyLogMessage() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return "";
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result holds a failure; invoke always passes Unit, so this only matters
        // when the body is resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Logger2.log(EmptyLogMessage.instance);
        return Unit.INSTANCE;
    }
}
