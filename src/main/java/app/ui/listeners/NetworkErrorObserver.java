/*
 * Reacts to a network-status value on the main screen. It first dismisses the loading dialog. A
 * true value while the user holds an access token shows a single alert with a confirm and an exit
 * button and stores it in activity.currentFragment. Any other value, whether false, null or no
 * token, dismisses that stored dialog if one exists.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.permission.DialogClickListener;
import com.easy.core.R;
import com.milaren.asp.App;
import com.milaren.asp.ui.index.MainActivity;
import app.screen.ResourceUtils;
import dialog.AlertParams;
import dialog.BaseDialogFragment;
import dialog.MessageDialog;
import ixlalor.DialogClickHandler;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public final class NetworkErrorObserver implements Observer {
    public final MainActivity activity;

    public NetworkErrorObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        MainActivity activity = this.activity;
        activity.getLoadingDialog().dismiss();
        // areEqual accepts a null Boolean and treats it as not equal to true, so a null emission
        // takes the dismiss path at the end.
        if (Intrinsics.areEqual(bool, true)) {
            // An empty token skips the alert entirely and falls through to dismissing any alert
            // shown earlier.
            if (App.accessToken.length() > 0) {
                BaseDialogFragment baseDialogFragment = activity.currentFragment;
                // Keep the dialog that is already shown
                if (baseDialogFragment != null && baseDialogFragment.isAdded()) {
                    return;
                }
                Logger2.log("showDialog");
                AlertParams alertParams = new AlertParams();
                float appDimension = ResourceUtils.getAppDimension(R.dimen.x36);
                AlertParams.StringData stringData = alertParams.title;
                if (stringData != null) {
                    stringData.str = "提示";
                }
                if (stringData != null) {
                    stringData.fontSize = appDimension;
                }
                AlertParams.StringData stringData2 = alertParams.message;
                stringData2.str = "网络异常,请重新连接";
                alertParams.autoDismiss = false;
                alertParams.cancelable = true;
                // The confirm button is handled by DialogClickHandler and the exit button by
                // DialogClickListener, both given the activity.
                DialogClickHandler dialogClickHandler = new DialogClickHandler(1, activity);
                alertParams.positiveText = "确定";
                alertParams.positiveListener = dialogClickHandler;
                alertParams.negativeListener = new DialogClickListener(4, activity);
                alertParams.negativeText = "退出";
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.params = alertParams;
                // Storing the dialog before showing it lets the isAdded check above suppress a
                // duplicate on the next true emission and lets a later false emission dismiss it.
                activity.currentFragment = messageDialog;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                messageDialog.showDialog(supportFragmentManager);
                return;
            }
        }
        BaseDialogFragment baseDialogFragment2 = activity.currentFragment;
        if (baseDialogFragment2 != null) {
            baseDialogFragment2.dismiss();
        }
    }
}
