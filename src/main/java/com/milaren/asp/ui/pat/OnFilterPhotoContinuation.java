/*
 * Wraps one call to showFilteredPhoto as a coroutine body that captures the original bitmap, the
 * filtered bitmap and the filter index. create copies those captured values into a fresh instance
 * bound to a new completion, and invoke runs create and then invokeSuspend in one step. The body
 * has no suspension points, so it finishes within a single invokeSuspend call and returns Unit.
 */
package com.milaren.asp.ui.pat;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Hands the filtered photo back to the activity.
@DebugMetadata(c = "com.milaren.asp.ui.pat.BasePatFilterActivity$doInitView$6$onFilterPhoto$1", f = "BasePatFilterActivity.kt", l = {}, m = "invokeSuspend")
public final class OnFilterPhotoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final BasePatFilterActivity activity;
    private final Bitmap originalBitmap;
    private final Bitmap filteredBitmap;
    private final int filterIndex;

    public OnFilterPhotoContinuation(BasePatFilterActivity activity, Bitmap
            originalBitmap, Bitmap filteredBitmap, int filterIndex, Continuation $completion) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, $completion);
        this.activity = activity;
        this.originalBitmap = originalBitmap;
        this.filteredBitmap = filteredBitmap;
        this.filterIndex = filterIndex;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new OnFilterPhotoContinuation(activity, originalBitmap,
                filteredBitmap, filterIndex, $completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object CALLED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, so the photo is never shown after an
        // upstream error.
        ResultKt.throwOnFailure(value);
        activity.showFilteredPhoto(originalBitmap, filteredBitmap, filterIndex);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OnFilterPhotoContinuation) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
