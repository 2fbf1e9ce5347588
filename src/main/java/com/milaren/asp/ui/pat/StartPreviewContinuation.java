/*
 * Coroutine body bound to one activity that calls applyProgress and then refreshPreview without
 * suspending, and returns Unit. create rebuilds it with a new completion, and invoke runs create
 * and then invokeSuspend.
 */
package com.milaren.asp.ui.pat;

import android.widget.ProgressBar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

// Re-applies the current progress value once the preview has started.
@DebugMetadata(c = "com.milaren.asp.ui.pat.BasePatFilterActivity$startPreview$1$1", f = "BasePatFilterActivity.kt", l = {}, m = "invokeSuspend")
public final class StartPreviewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final BasePatFilterActivity activity;

    public StartPreviewContinuation(BasePatFilterActivity activity,
                                    Continuation $completion) {
        super(2, $completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new StartPreviewContinuation(activity,
                $completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object CALLED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops before touching the activity if the incoming result is a failure.
        ResultKt.throwOnFailure(value);
        ProgressBar progressBar = activity.progressBar;
        // progressBar must be set by the time this runs; otherwise checkNotNull throws and no
        // progress is applied.
        Intrinsics.checkNotNull(progressBar);
        // applyProgress always runs before refreshPreview. For example, a bar at 40 passes 40 to
        // applyProgress.
        activity.applyProgress(progressBar.getProgress());
        activity.refreshPreview();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartPreviewContinuation) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
