/*
 * Cancels the activity's current coroutine job when invoked, reading the job field at call time
 * rather than at construction.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class CancelBatchJobAction extends Lambda<Unit> implements Function0<Unit> {
    public final BatchAiRefinementActivity activity;

    @Override
    public final Unit invoke() {
        Job job = this.activity.job;
        // With no job there is nothing to cancel; a null cause leaves the cancellation exception
        // to the coroutines library's default.
        if (job != null) {
            job.cancel(null);
        }
        return Unit.INSTANCE;
    }

    public CancelBatchJobAction(BatchAiRefinementActivity batchairefinementactivity) {
        super(0);
        this.activity = batchairefinementactivity;
    }
}
