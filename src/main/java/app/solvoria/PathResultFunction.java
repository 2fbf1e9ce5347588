/*
 * Bridges a path-returning callback to a suspended coroutine: the String argument resumes the
 * continuation as a successful result.
 */
package app.solvoria;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PathResultFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final CancellableContinuation<String> continuation;

    public PathResultFunction(CancellableContinuationImpl continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        String path = (String) obj;
        // Resuming a continuation that has already completed or been cancelled is skipped, so a
        // late or second callback has no effect.
        if (continuation.isActive()) {
            CancellableContinuation<String> cont = continuation;
            cont.resumeWith(path);
        }
        return Unit.INSTANCE;
    }
}
