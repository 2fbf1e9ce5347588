/*
 * Coroutine error callback for cancelling a favorite: it takes a Throwable, removes the captured
 * favorite code from the activity's favoriteInFlightIds and logs the error. As in the other
 * handlers, invoke makes a fresh instance through create, which carries over the activity and code
 * and stores the Throwable, then runs the body once without suspending.
 */
package ixlalor;

import com.milaren.asp.net.NetErrorLogger;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.ixlalor.IxlaLorModelActivity$cancelFavoriteItem$3", f = "IxlaLorModelActivity.kt", l = {}, m = "invokeSuspend")
public final class CancelFavoriteErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the Throwable and is set only by create.
    public Object error;
    public final IxlaLorModelActivity activity;
    // Key removed from favoriteInFlightIds on failure. create passes it on to each new instance.
    public final String favoriteCode;

    public CancelFavoriteErrorHandler(IxlaLorModelActivity ixlaLorModelActivity, String favoriteCode, Continuation continuation) {
        super(2, continuation);
        this.activity = ixlaLorModelActivity;
        this.favoriteCode = favoriteCode;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        CancelFavoriteErrorHandler cancelFavoriteErrorHandler = new CancelFavoriteErrorHandler(this.activity, this.favoriteCode, continuation);
        cancelFavoriteErrorHandler.error = obj;
        return cancelFavoriteErrorHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object throwable, Object continuation) {
        return ((CancelFavoriteErrorHandler) create((Throwable) throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Throwable throwable = (Throwable) this.error;
        // Clearing the in-flight mark means the entry does not outlive the failed request.
        // RemoveFavoriteAction clears the same collection by key.
        this.activity.favoriteInFlightIds.remove(this.favoriteCode);
        NetErrorLogger.log(throwable);
        return Unit.INSTANCE;
    }
}
