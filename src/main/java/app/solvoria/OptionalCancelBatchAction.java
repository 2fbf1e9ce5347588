/*
 * Cancels the activity's coroutine job like CancelBatchJobAction but reports whether it did:
 * invoke returns Unit after a cancel and null when the job field is null.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class OptionalCancelBatchAction extends Lambda implements Function0 {
    public final BatchAiRefinementActivity activity;

    @Override
    public final Object invoke() {
        Job job = this.activity.job;
        // Stays null so a caller can tell that no cancel happened.
        Unit unit = null;
        if (job != null) {
            job.cancel(null);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    public OptionalCancelBatchAction(BatchAiRefinementActivity batchairefinementactivity) {
        super(0);
        this.activity = batchairefinementactivity;
    }
}
