/*
 * Runs as a two-argument suspend lambda whose only work is to call getNetResource on the fragment
 * it holds and then finish with Unit. invoke first builds a fresh instance through create and then
 * runs invokeSuspend on it. The body has no suspension points, so each run completes in one step.
 */
package com.milaren.asp.ui.index.fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.milaren.asp.ui.index.fragment.DesignStudioFragment$getNetResource$3$call$1$1", f = "DesignStudioFragment.kt", l = {}, m = "invokeSuspend")
public final class DesignStudioRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DesignStudioFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        this.fragment.getNetResource();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DesignStudioRefreshCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DesignStudioRefreshCoroutine(DesignStudioFragment designStudioFragment, Continuation<? super DesignStudioRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = designStudioFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance keeps the same fragment and is bound to the given continuation; the
        // scope argument is not used.
        return (Continuation<Unit>) (Continuation) new DesignStudioRefreshCoroutine(this.fragment, (Continuation) continuation);
    }
}
