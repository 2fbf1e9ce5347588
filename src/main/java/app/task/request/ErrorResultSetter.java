/*
 * Failure callback for the task count request, and the counterpart of TaskCountHandler. Whatever
 * it receives, it resumes the waiting continuation with false, and DiscardErrorHandler serves as
 * the cancellation handler.
 */
package app.task.request;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ErrorResultSetter extends Lambda implements Function1 {
    /**
     * Continuation created by BackgroundTaskRepository.getApiTaskNum; this object only resumes it.
     */
    public final CancellableContinuation<Boolean> $channel;
    public ErrorResultSetter(final CancellableContinuationImpl<Boolean> $channel) {
        super(1);
        this.$channel = $channel;
    }
    @Override
    public final Object invoke(Object p1) {
        final CancellableContinuation<Boolean> $channel = this.$channel;
        // The argument is never read, so every failure resumes the caller with the same false.
        final Boolean value = false;
        final DiscardErrorHandler instance = DiscardErrorHandler.INSTANCE;
        $channel.resume(value, instance);
        return Unit.INSTANCE;
    }
}
