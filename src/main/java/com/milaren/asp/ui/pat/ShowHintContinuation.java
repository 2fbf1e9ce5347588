/*
 * Coroutine body bound to one BasePatFilterActivity. create rebuilds it with the same activity and
 * a new completion, and invoke chains create and invokeSuspend for a given scope and continuation.
 * Nothing in the body suspends, so a single invokeSuspend call does all the work and returns Unit.
 */
package com.milaren.asp.ui.pat;

import android.view.View;

import camera.CaptureMode;

import com.milaren.asp.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

// Hides the hint view and, in panorama mode, shows the camera view again.
@DebugMetadata(c = "com.milaren.asp.ui.pat.BasePatFilterActivity$showHint$1$1", f = "BasePatFilterActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowHintContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final BasePatFilterActivity activity;

    public ShowHintContinuation(BasePatFilterActivity activity, Continuation $completion) {
        super(2, $completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new ShowHintContinuation(activity, $completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object CALLED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        View view = activity.hintView;
        // hintView must be non-null here; otherwise checkNotNull throws before any view is
        // changed.
        Intrinsics.checkNotNull(view);
        // Only a visible hint is set to GONE; a hint that is invisible or already gone is left as
        // it is.
        if (view.getVisibility() == View.VISIBLE) {
            View hintView = activity.hintView;
            Intrinsics.checkNotNull(hintView);
            hintView.setVisibility(View.GONE);
        }

        // This check does not depend on the hint's visibility, so in panorama mode the camera view
        // is shown even when no hint was up.
        if (activity.captureMode == CaptureMode.Panorama) {
            activity.findViewById(R.id.cameraView).setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowHintContinuation) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
