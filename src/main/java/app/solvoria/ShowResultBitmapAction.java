/*
 * One-argument callback that ignores its integer value and hands the captured bitmap and result
 * activity to SolvoRiaResultActivity's static handleResultBitmap.
 */
package app.solvoria;

import android.graphics.Bitmap;

import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowResultBitmapAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SolvoRiaResultActivity activity;
    public final Bitmap bitmap;

    @Override
    public final Unit invoke(Integer num) {
        // Unboxing the argument throws NullPointerException when it is null.
        num.intValue();
        SolvoRiaResultActivity.handleResultBitmap(this.activity, this.bitmap);
        return Unit.INSTANCE;
    }

    public ShowResultBitmapAction(SolvoRiaResultActivity fineshootingresultactivity, Bitmap bitmap) {
        super(1);
        this.activity = fineshootingresultactivity;
        this.bitmap = bitmap;
    }
}
