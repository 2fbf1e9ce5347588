/*
 * Coroutine body that takes the lens from a shared Ref.ObjectRef, marks it selected in the lens
 * adapter when an auth check passes, and applies it. It then applies the activity's current lens
 * again with an intensity derived from the lens's stored value. create rebuilds the body with the
 * same activity and ref, and invoke runs create and then invokeSuspend without suspending.
 */
package com.milaren.asp.ui.pat;

import com.milaren.asp.App;
import com.milaren.asp.response.PhotoLensDto;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.ResponseUtils;

// Applies the loaded lens on the main thread and sets its intensity.
@DebugMetadata(c = "com.milaren.asp.ui.pat.BasePatFilterActivity$doInitView$18$invokeSuspend$$inlined$withContextMain$1", f = "BasePatFilterActivity.kt", l = {}, m = "invokeSuspend")
public final class DoInitViewMainContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final BasePatFilterActivity activity;
    // Shared holder whose element is read and cast to PhotoLensDto when the body runs, not when
    // the body is built.
    private final Ref.ObjectRef lensRef;

    public DoInitViewMainContinuation(BasePatFilterActivity activity,
                                      Continuation $completion, Ref.ObjectRef lensRef) {
        super(2, $completion);
        this.activity = activity;
        this.lensRef = lensRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new DoInitViewMainContinuation(activity,
                $completion,
                lensRef);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object CALLED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        boolean hasAuth = ResponseUtils.isAuthCodeValid(App.Companion, "0215");
        // Without a valid code the selection is skipped, but the lens is still applied below.
        if (hasAuth) {
            activity.getLensAdapter().setSelectedLens((PhotoLensDto) lensRef.element);
        }

        activity.applyLens((PhotoLensDto) lensRef.element);
        PhotoLensDto photoLensDto = activity.currentLens;
        // currentLens must be non-null after the first applyLens; otherwise checkNotNull throws
        // and no intensity is applied.
        Intrinsics.checkNotNull(photoLensDto);
        // lensValue is parsed as a float and scaled by 100, so "0.6" becomes 60.0. A non-numeric
        // string throws NumberFormatException, and a null one throws NullPointerException.
        activity.applyLens(photoLensDto, Float.parseFloat(photoLensDto.getLensValue()) * (float) 100);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DoInitViewMainContinuation) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
