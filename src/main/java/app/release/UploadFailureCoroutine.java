/*
 * Main-thread coroutine that clears the loading and submitting flags after a picture upload fails.
 * UploadImageCallback.onError launches it on the main dispatcher, so both setValue calls run on
 * the main thread. It captures only the view model, never suspends and leaves submitSuccess
 * untouched.
 */
package app.release;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.milaren.asp.ui.blog.ReleaseViewModel$updateImage$1$onFailure$1", f = "ReleaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final ReleaseViewModel viewModel;

    public UploadFailureCoroutine(ReleaseViewModel releaseViewModel, Continuation<? super UploadFailureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = releaseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the coroutine was resumed with a failure result, before any
        // flag changes.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadingState.setValue(false);
        this.viewModel.isSubmitting.setValue(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance through create and runs its body immediately with Unit.
        return ((UploadFailureCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance reuses the same view model reference.
        return (Continuation<Unit>) (Continuation) new UploadFailureCoroutine(viewModel, (Continuation) continuation);
    }
}
