/*
 * Logs a Throwable from inside a coroutine. invoke casts its first argument to Throwable and hands
 * it to create, which builds a fresh instance holding it in L$0. invokeSuspend then passes that
 * value to NetErrorLogger.log and returns Unit without ever suspending.
 */
package scenegraph;

import com.milaren.asp.net.NetErrorLogger;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.milaren.asp.ui.photo.scenefusion.SceneGraphActivity$addOp4MyFavorite$3", f = "SceneGraphActivity.kt", l = {}, m = "invokeSuspend")
public final class AddFavoriteErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Holds the Throwable set by create and is read only in invokeSuspend, so an instance built by
    // the bare constructor logs null.
    public Object L$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result is a failure, so nothing is logged in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        NetErrorLogger.log((Throwable) this.L$0);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object th, Object continuation) {
        return ((AddFavoriteErrorContinuation) (Object) create((Throwable) th, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public AddFavoriteErrorContinuation(kotlin.coroutines.Continuation<? super AddFavoriteErrorContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        AddFavoriteErrorContinuation addFavoriteErrorContinuation = new AddFavoriteErrorContinuation((kotlin.coroutines.Continuation) continuation);
        addFavoriteErrorContinuation.L$0 = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) addFavoriteErrorContinuation;
    }
}
