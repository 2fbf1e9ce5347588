/*
 * Success callback for the task count request. It publishes the total and, if the total changed
 * since the last response, marks the app as running. A positive total resumes the waiting caller
 * with true. Otherwise it cancels the repository's current job, and this handler leaves the
 * continuation unresumed.
 */
package app.task.request;

import com.milaren.asp.response.GetApiTaskNum;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Job;

import media.AppState;

public final class TaskCountHandler extends Lambda implements Function1 {
    public final CancellableContinuation<Boolean> $channel;
    public final BackgroundTaskRepository this$0;
    public TaskCountHandler(final BackgroundTaskRepository $task, final CancellableContinuationImpl<Boolean> $channel) {
        super(1);
        this.this$0 = $task;
        this.$channel = $channel;
    }
    @Override
    public final Object invoke(final Object p1) {
        // The argument must be a GetApiTaskNum; any other type throws ClassCastException.
        final GetApiTaskNum getApiTaskNum = (GetApiTaskNum)p1;
        final BackgroundTaskRepository $task = this.this$0;
        // postValue is used so the update is delivered on the main thread whatever thread this
        // runs on.
        $task.taskNum.postValue(getApiTaskNum.getTotal());
        // Example: lastTaskNum -1 and a total of 3 post isRunning; a second response of 3 does
        // not.
        if ($task.lastTaskNum != getApiTaskNum.getTotal()) {
            AppState.isRunning.postValue(true);
        }
        // Updated before the branch, so the next comparison uses this total even when the job is
        // cancelled below.
        $task.lastTaskNum = getApiTaskNum.getTotal();
        // A total of 0 or less takes the cancel branch and does not resume the continuation.
        if (getApiTaskNum.getTotal() > 0) {
            final CancellableContinuation<Boolean> $channel = this.$channel;
            final NullErrorHandler instance = NullErrorHandler.INSTANCE;
            $channel.resume(true, instance);
        }
        else {
            // No pending tasks: cancel the current job
            final Job currentJob = $task.currentJob;
            if (currentJob != null) {
                currentJob.cancel((CancellationException) null);
            }
            // Cleared so that a later response with no tasks does not cancel the same job again.
            $task.currentJob = null;
        }
        return Unit.INSTANCE;
    }
}
