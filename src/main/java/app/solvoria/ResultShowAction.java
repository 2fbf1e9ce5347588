/*
 * Confirm handler for the tip dialog in ResultPointsCheck. It forwards the stored activity and
 * bitmap to onPointsConfirmed, the same call the free path makes directly.
 */
package app.solvoria;

import android.graphics.Bitmap;

import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultShowAction extends Lambda<Unit> implements Function0<Unit> {
    public final SolvoRiaResultActivity activity;
    public final Bitmap bitmap;

    public ResultShowAction(SolvoRiaResultActivity solvoRiaResultActivity, Bitmap bitmap2) {
        super(0);
        this.activity = solvoRiaResultActivity;
        this.bitmap = bitmap2;
    }

    @Override
    public final Unit invoke() {
        SolvoRiaResultActivity.onPointsConfirmed(this.activity, this.bitmap);
        return Unit.INSTANCE;
    }
}
