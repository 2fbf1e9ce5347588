/*
 * Runs the batch once the point check in CheckPointsAction has passed. It first reports the use of
 * the captured UsePermissions, then calls BatchAiRefinementActivity's static refreshBatch with the
 * captured activity.
 */
package app.solvoria;

import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshBatchAction extends Lambda<Unit> implements Function0<Unit> {
    public final UsePermissions task;
    public final BatchAiRefinementActivity activity;

    @Override
    public final Unit invoke() {
        // Reporting comes before the refresh, so it has already happened even if refreshBatch
        // throws.
        this.task.reportPermissions();
        BatchAiRefinementActivity.refreshBatch(this.activity);
        return Unit.INSTANCE;
    }

    public RefreshBatchAction(UsePermissions usepermissions, BatchAiRefinementActivity batchairefinementactivity) {
        super(0);
        this.task = usepermissions;
        this.activity = batchairefinementactivity;
    }
}
