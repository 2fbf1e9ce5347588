/*
 * A coroutine body that dismisses the repository's loading dialog when one exists.
 * Add3DNetCallback.onSuccess launches it on the main dispatcher. With no suspension point it
 * completes within a single invokeSuspend call. Through create and invoke, every launch gets a new
 * copy holding the same repository.
 */
package app.photo.ring;

import app.ui.loading.LoadingDialog;
import com.milaren.asp.ui.photo.ringthing.Photo3dRepository;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: Photo3dRepository.kt */
@DebugMetadata(c = "com.milaren.asp.ui.photo.ringthing.Photo3dRepository$add3DShow$3$onSuccess$2", f = "Photo3dRepository.kt", l = {}, m = "invokeSuspend")
public final class DismissOnSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Photo3dRepository presenter;

    public DismissOnSuccessCoroutine(Photo3dRepository photo3dRepository, Continuation<? super DismissOnSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = photo3dRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the dialog is touched.
        ResultKt.throwOnFailure($result);
        LoadingDialog loadingDialog = this.presenter.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; the copy keeps only the repository and the given
        // continuation.
        return (Continuation) new DismissOnSuccessCoroutine(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DismissOnSuccessCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
