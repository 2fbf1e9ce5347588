/*
 * Resumes a suspended coroutine with the URL string it receives, completing the wait successfully.
 */
package app.solvoria;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class UrlResultHandler extends Lambda implements Function1 {
    public final CancellableContinuation<String> continuation;

    public UrlResultHandler(CancellableContinuationImpl continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object invoke) {
        String url = (String) invoke;
        CancellableContinuation<String> continuation = this.continuation;
        // Once the continuation is no longer active, any further call is ignored rather than
        // resuming it a second time.
        if (continuation.isActive()) {
            continuation.resumeWith(url);
        }
        return Unit.INSTANCE;
    }
}
