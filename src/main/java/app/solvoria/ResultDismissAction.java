/*
 * Follow-up for the balance request started by ResultPointsCheck. It closes the loading dialog,
 * clears the activity's pending state and starts a fresh free-times check, with a new
 * ResultPointsCheck for the same bitmap as the continuation.
 */
package app.solvoria;

import android.graphics.Bitmap;

import com.milaren.asp.App;
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultDismissAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final SolvoRiaResultActivity activity;
    public final Bitmap bitmap;

    public ResultDismissAction(SolvoRiaResultActivity solvoRiaResultActivity, Bitmap bitmap2) {
        super(1);
        this.activity = solvoRiaResultActivity;
        this.bitmap = bitmap2;
    }

    /** Runs the points check again, this time without reloading the balance. */
    @Override
    public final Unit invoke(String str) {
        SolvoRiaResultActivity solvoRiaResultActivity = this.activity;
        solvoRiaResultActivity.getLoadingDialog().dismiss();
        SolvoRiaResultActivity.clearPendingState();
        // Passing false means a still-short balance shows the hint dialog instead of sending
        // another request. As a result, this retry never reaches the network again.
        App.mUsePermissions.checkFreeTimes(new ResultPointsCheck(solvoRiaResultActivity, this.bitmap, false));
        return Unit.INSTANCE;
    }
}
