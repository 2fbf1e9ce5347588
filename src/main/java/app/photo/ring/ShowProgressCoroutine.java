/*
 * A coroutine body that passes a fixed 90% synthesis progress text to the repository's loading
 * dialog through showText, skipping it when no dialog exists. It neither shows nor dismisses the
 * dialog on its own terms. With no suspension point, one invokeSuspend call finishes it. For every
 * launch, create and invoke build a fresh copy bound to the same repository and run it
 * immediately.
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
@DebugMetadata(c = "com.milaren.asp.ui.photo.ringthing.Photo3dRepository$add3DShow$1", f = "Photo3dRepository.kt", l = {}, m = "invokeSuspend")
public final class ShowProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Photo3dRepository presenter;

    public ShowProgressCoroutine(Photo3dRepository photo3dRepository, Continuation<? super ShowProgressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = photo3dRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the text is changed.
        ResultKt.throwOnFailure($result);
        LoadingDialog loadingDialog = this.presenter.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.showText("3D合成中...90%");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the repository and the continuation reach the copy; the scope argument is unused.
        return (Continuation) new ShowProgressCoroutine(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowProgressCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
