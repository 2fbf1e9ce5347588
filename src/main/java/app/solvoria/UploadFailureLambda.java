/*
 * Fails a waiting String-returning coroutine with an IllegalStateException carrying a fixed
 * message, so the caller's suspension ends by throwing.
 */
package app.solvoria;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadFailureLambda extends Lambda<Object> implements Function0<Object> {
    public final CancellableContinuation<String> continuation;

    public UploadFailureLambda(CancellableContinuationImpl continuation) {
        super(0);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        // Skipped when the continuation has already completed or been cancelled, for example if a
        // success callback resumed it first.
        if (continuation.isActive()) {
            CancellableContinuation<String> cont = continuation;
            cont.resumeWith(ResultKt.createFailure(new IllegalStateException("上传抠图原图失败")));
        }
        return Unit.INSTANCE;
    }
}
