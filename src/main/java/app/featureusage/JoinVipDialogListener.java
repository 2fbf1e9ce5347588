/*
 * Handles a dialog button press by closing the dialog and opening JoinVipActivity from the stored
 * activity. The stored callback, wrapped in a ToggleResultCallback, is passed as the result
 * handler. Both values are fixed at construction, and the which argument is ignored, so every
 * button of the dialog leads to the same action.
 */
package app.featureusage;

import android.content.DialogInterface;

import com.milaren.asp.ui.user.vip.JoinVipActivity;

import navigation.ActivityNavigator;
import kotlin.jvm.functions.Function1;
import ui.base.BaseActivity;

public final class JoinVipDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final Function1 callback;

    public JoinVipDialogListener(BaseActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity currentActivity = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentActivity, "$activity");
        Function1 call = callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "$call");
        // Closes the dialog before the new screen is started.
        dialog.dismiss();
        ActivityNavigator.startActivity(currentActivity, JoinVipActivity.class, null, new ToggleResultCallback(call));
    }
}
