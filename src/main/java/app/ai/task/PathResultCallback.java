/*
 * A one-parameter callback that completes a waiting coroutine with a path string. It rejects a
 * null path, then resumes the captured continuation if that continuation is still active.
 * OriginalUploadFailure fails the same kind of continuation.
 */
package app.ai.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class PathResultCallback extends Lambda implements Function1 {
    public final CancellableContinuation<String> $continuation;

    public PathResultCallback(CancellableContinuation cancellableContinuation) {
        super(1);
        this.$continuation = cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(path, "path");
        CancellableContinuation<String> cancellableContinuation = this.$continuation;
        if (cancellableContinuation.isActive()) {
            // Passing the String itself resumes with a success value. The isActive guard avoids a
            // second resume after a failure or cancellation.
            cancellableContinuation.resumeWith(path);
        }
        return Unit.INSTANCE;
    }
}
