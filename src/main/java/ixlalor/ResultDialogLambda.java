/*
 * Takes a Boolean and shows one of two price dialogs over the result activity. True builds a tip
 * dialog that also gets a confirm action bound to the activity. False builds a hint dialog that
 * carries only the price. Both branches look up the price through a new UsePermissions with
 * App.authCode before the dialog is shown on the activity's support fragment manager.
 */
package ixlalor;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity;

import dialog.BaseBindingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.UseHintDialog;
import app.dialog.UseTipDialog;

public final class ResultDialogLambda extends Lambda implements Function1 {
    public final IxlaLorResultActivity activity;

    @Override
    public final Object invoke(Object o) {
        // The argument is unboxed straight to a primitive, so passing null throws a
        // NullPointerException before any dialog is built.
        boolean showTip = (Boolean) o;
        IxlaLorResultActivity activity = this.activity;
        BaseBindingDialog dialog;
        if (showTip) {
            UseTipDialog tipDialog = new UseTipDialog();
            dialog = tipDialog;
            UsePermissions permissions = new UsePermissions();
            App.Companion.getClass();
            tipDialog.price = permissions.queryPrice(App.authCode);
            // Only the tip dialog gets a confirm callback; the hint dialog is shown with its price
            // alone.
            tipDialog.onConfirm = new UseConfirmAction(activity);
        } else {
            UseHintDialog hintDialog = new UseHintDialog();
            dialog = hintDialog;
            UsePermissions permissions = new UsePermissions();
            App.Companion.getClass();
            hintDialog.price = permissions.queryPrice(App.authCode);
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        // Both dialog types share this one show call through the BaseBindingDialog reference set
        // in either branch.
        dialog.showDialog(fragmentManager);
        return Unit.INSTANCE;
    }

    public ResultDialogLambda(IxlaLorResultActivity activity) {
        super(1);
        this.activity = activity;
    }
}
