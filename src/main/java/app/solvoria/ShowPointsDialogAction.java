/*
 * Shows the UseHintDialog with the captured point price on the activity's fragment manager, with
 * no balance check; CheckPointsAction builds the same dialog in its not-enough-points branch.
 */
package app.solvoria;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;

import app.dialog.UseHintDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowPointsDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final BatchAiRefinementActivity activity;
    public final int requiredPoints;

    @Override
    public final Unit invoke() {
        BatchAiRefinementActivity batchairefinementactivity = this.activity;
        UseHintDialog useHintDialog = new UseHintDialog();
        // requiredPoints is copied into the dialog as given, with no range check, so zero or
        // negative values pass through.
        useHintDialog.price = this.requiredPoints;
        FragmentManager fragmentManager = batchairefinementactivity.getSupportFragmentManager();
        useHintDialog.showDialog(fragmentManager);
        return Unit.INSTANCE;
    }

    public ShowPointsDialogAction(BatchAiRefinementActivity batchairefinementactivity, int i) {
        super(0);
        this.activity = batchairefinementactivity;
        this.requiredPoints = i;
    }
}
