/*
 * No-argument callback that closes the AIChatActivity loading dialog and then shows a
 * UseHintDialog carrying the price captured at construction, using the activity's support
 * FragmentManager.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;

import androidx.fragment.app.FragmentManager;
import app.dialog.UseHintDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AIChatPanelLambda extends Lambda<Object> implements Function0<Object> {
    public final AIChatActivity activity;
    public final int price;

    public AIChatPanelLambda(AIChatActivity activity, int price) {
        super(0);
        this.activity = activity;
        this.price = price;
    }

    @Override
    public final Object invoke() {
        activity.getLoadingDialog().dismiss();
        UseHintDialog dialog = new UseHintDialog();
        // Set before showDialog so the value is already in place when the dialog is displayed.
        dialog.price = price;
        FragmentManager fm = activity.getSupportFragmentManager();
        dialog.showDialog(fm);
        return Unit.INSTANCE;
    }
}
