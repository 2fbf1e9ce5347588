/*
 * Reports an error through NetErrorLogger from a coroutine error callback.
 */
package app.ui.menu;

import com.milaren.asp.net.NetErrorLogger;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.milaren.asp.ui.photo.menu.MenuPhotoAdjustChangeBgSingleFragment$getAspDesignBgColor$3", f = "MenuPhotoAdjustChangeBgSingleFragment.kt", l = {}, m = "invokeSuspend")
public final class ErrorReportHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;

    public ErrorReportHandler(Continuation<? super ErrorReportHandler> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows only if the resumed value is a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure($result);
        NetErrorLogger.log((Throwable) this.error);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A fresh instance per call keeps each error separate from earlier ones.
        ErrorReportHandler result = new ErrorReportHandler((Continuation) continuation);
        result.error = value;
        return (Continuation<Unit>) (Continuation) result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Throwable cast here fails fast when the first argument is another type.
        return ((ErrorReportHandler) (Object) create((Throwable) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
