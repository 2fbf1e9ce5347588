/*
 * Runs as a coroutine body that starts the release upload for a ReleaseActivity. It reads the
 * activity's current photo list and attribute list and passes both to the activity's
 * ReleaseViewModel. The body has no suspension points, so one resumption runs it to completion.
 */
package com.milaren.asp.ui.blog;

import app.release.ReleaseViewModel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.milaren.asp.ui.blog.ReleaseActivity$initToolBar$3$1",
        f = "ReleaseActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ReleaseSubmitSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // The activity captured by the body; create copies it into each fresh instance.
    public final ReleaseActivity activity;

    public ReleaseSubmitSuspend(ReleaseActivity activity, Continuation<? super ReleaseSubmitSuspend> completion) {
        // The arity 2 matches Function2: a scope argument plus the continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a new instance for each launch and keeps the same activity; the incoming value
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new ReleaseSubmitSuspend(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh instance and runs it immediately with Unit, so state from a previous run
        // is never reused.
        return ((ReleaseSubmitSuspend) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any upload starts.
        ResultKt.throwOnFailure(value);
        ReleaseActivity activity = this.activity;
        ((ReleaseViewModel) activity.getViewModel()).uploadAndRelease(activity.getPhotoAdapter().getData(), activity.getAttributeAdapter().getData());
        // Returns Unit directly rather than the suspended marker, so the coroutine completes on
        // this first call.
        return Unit.INSTANCE;
    }
}
