/*
 * Failure callback that resumes a waiting coroutine with an IllegalStateException whose message
 * reports a failed image upload. The coroutine suspended on that continuation then throws instead
 * of receiving a TaskResult.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class UploadErrorHandler extends Lambda implements Function0 {
    public final CancellableContinuation<PlanTaskUtils.TaskResult> $continuation;

    @Override
    public final Object invoke() {
        CancellableContinuation<PlanTaskUtils.TaskResult> continuation = this.$continuation;
        // Only an active continuation is resumed, which skips one already resumed or cancelled,
        // since resuming twice throws.
        if (continuation.isActive()) {
            continuation.resumeWith(ResultKt.createFailure(new IllegalStateException("图片上传失败")));
        }
        return Unit.INSTANCE;
    }

    public UploadErrorHandler(CancellableContinuation cancellableContinuation) {
        super(0);
        this.$continuation = cancellableContinuation;
    }
}
