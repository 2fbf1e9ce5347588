/*
 * A no-argument callback that fails a waiting coroutine. When invoked, it resumes the captured
 * continuation with an IllegalStateException whose message reports that the original image upload
 * failed, then returns Unit.
 */
package app.ai.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class OriginalUploadFailure extends Lambda implements Function0 {
    public final CancellableContinuation<String> $continuation;

    public OriginalUploadFailure(CancellableContinuation cancellableContinuation) {
        super(0);
        this.$continuation = cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CancellableContinuation<String> cancellableContinuation = this.$continuation;
        // The isActive check skips a continuation that has already resumed or been cancelled, so
        // it is never resumed twice.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException("原图上传失败")));
        }
        return Unit.INSTANCE;
    }
}
