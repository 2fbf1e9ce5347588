package app.solvoria;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import app.dialog.UseHintDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The points do not cover the batch: shows the usage hint with the points the batch needs.
 */
public final class BatchPointsShortageLambda extends Lambda<Object> implements Function0<Object> {
    public final BatchAiRefinementActivity activity;
    public final int required;

    public BatchPointsShortageLambda(BatchAiRefinementActivity activity, int required) {
        super(0);
        this.activity = activity;
        this.required = required;
    }

    @Override
    public final Object invoke() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        UseHintDialog dialog = new UseHintDialog();
        dialog.price = required;
        dialog.showDialog(activity.getSupportFragmentManager());
        return Unit.INSTANCE;
    }
}
