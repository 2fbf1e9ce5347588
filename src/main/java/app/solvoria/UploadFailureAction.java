/*
 * Fails a suspended coroutine that is waiting for a string, using an IllegalStateException with
 * the text "upload fail".
 */
package app.solvoria;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class UploadFailureAction extends Lambda implements Function0 {
    public final CancellableContinuation<String> continuation;

    public UploadFailureAction(CancellableContinuationImpl continuation) {
        super(0);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        CancellableContinuation<String> continuation = this.continuation;
        // If the continuation is no longer active, for example because it was cancelled or already
        // resumed, the call does nothing.
        if (continuation.isActive()) {
            continuation.resumeWith(ResultKt.createFailure(new IllegalStateException("upload fail")));
        }
        return Unit.INSTANCE;
    }
}
