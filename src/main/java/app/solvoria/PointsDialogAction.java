/*
 * Closes the result screen's loading dialog and shows the hint dialog with the stored price.
 * ResultPointsCheck hands it to PointsCallback after showing that loading dialog.
 */
package app.solvoria;

import app.dialog.UseHintDialog;
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PointsDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final SolvoRiaResultActivity activity;
    /**
     * The price from calculateDeduction, copied into the hint dialog.
     */
    public final int points;

    public PointsDialogAction(SolvoRiaResultActivity solvoRiaResultActivity, int i) {
        super(0);
        this.activity = solvoRiaResultActivity;
        this.points = i;
    }

    @Override
    public final Unit invoke() {
        SolvoRiaResultActivity solvoRiaResultActivity = this.activity;
        solvoRiaResultActivity.getLoadingDialog().dismiss();
        UseHintDialog useHintDialog = new UseHintDialog();
        useHintDialog.price = this.points;
        useHintDialog.showDialog(solvoRiaResultActivity.getSupportFragmentManager());
        return Unit.INSTANCE;
    }
}
