/*
 * Checks the stored point balance before a batch run. With enough points it hands a
 * RefreshBatchAction to the supplied callback; otherwise it shows a UseHintDialog priced at the
 * required amount. The string argument is not used in the check.
 */
package app.solvoria;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.tencent.mmkv.MMKV;

import app.dialog.UseHintDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckPointsAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final int requiredPoints;
    public final Function1<Function0<Unit>, Unit> onEnoughPoints;
    public final BatchAiRefinementActivity activity;
    public final UsePermissions task;

    @Override
    public final Unit invoke(String str) {
        // The balance is the sum of the "points" and "tmpPoints" entries in the default MMKV
        // store, each read as 0 when absent.
        int c = MMKV.defaultMMKV().decodeInt("points", 0) + MMKV.defaultMMKV().decodeInt("tmpPoints", 0);
        BatchAiRefinementActivity batchairefinementactivity = this.activity;
        // Equal counts as enough: with points 3, tmpPoints 2 and requiredPoints 5, 5 <= 5 passes.
        if (this.requiredPoints <= c) {
            // The refresh is not run here; onEnoughPoints receives it and decides when to call it.
            this.onEnoughPoints.invoke(new RefreshBatchAction(this.task, batchairefinementactivity));
        } else {
            UseHintDialog useHintDialog = new UseHintDialog();
            useHintDialog.price = this.requiredPoints;
            FragmentManager fragmentManager = batchairefinementactivity.getSupportFragmentManager();
            useHintDialog.showDialog(fragmentManager);
        }
        return Unit.INSTANCE;
    }

    public CheckPointsAction(int requiredPoints, UsePermissions usePermissions, BatchAiRefinementActivity activity, Function1 onEnoughPoints) {
        super(1);
        this.requiredPoints = requiredPoints;
        this.onEnoughPoints = onEnoughPoints;
        this.activity = activity;
        this.task = usePermissions;
    }
}
