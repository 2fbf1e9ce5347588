/*
 * Handles the answer of a FeatureUseManager usability check before a credential photo is made. A
 * false answer builds an AlertParams message dialog whose cancel and subscribe buttons are both
 * given the same AuthResultLambda, which closes the screen or reruns the check. A true answer
 * saves the ID photo through the activity's companion, registers a use of App.authCode on a new
 * UsePermissions and passes AuthFinishLambda to checkFreeTimes for the deduction and reporting
 * step.
 */
package app.credential;

import app.featureusage.FeatureUseManager;
import app.featureusage.JoinVipDialogListener;
import app.listeners.DialogClickListener;
import app.screen.ResourceUtils;
import com.easy.core.R;
import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;
import dialog.AlertParams;
import dialog.MessageDialog;
import ui.base.BaseActivity;

public final class CredentialAuthCallback implements FeatureUseManager.UseCallback {
    public final CredentialMakingActivity activity;
    public final FeatureUseManager authHelper;

    // Without permission a dialog offers the subscription; with it the making starts and the use is recorded.
    @Override
    public final void onResult(boolean z10) {
        boolean z11 = z10;
        CredentialMakingActivity credentialMakingActivity = this.activity;
        if (!z11) {
            // The dialog is shown on the host's fragment manager; the cast throws
            // ClassCastException if the host is not a BaseActivity.
            BaseActivity requireActivity = (BaseActivity) credentialMakingActivity.requireActivity();
            AuthResultLambda authResultLambda = new AuthResultLambda(credentialMakingActivity);
            FeatureUseManager featureUseManager = this.authHelper;
            featureUseManager.getClass();
            AlertParams alertParams = new AlertParams();
            float appDimension = ResourceUtils.getAppDimension(R.dimen.x36);
            AlertParams.StringData stringData = alertParams.title;
            // title may be null, so its text and size are set only when it exists, whereas message
            // below is dereferenced without a check.
            if (stringData != null) {
                stringData.str = "温馨提示";
            }
            if (stringData != null) {
                stringData.fontSize = appDimension;
            }
            String appString = ResourceUtils.getAppString(R.string.credential_auth_message);
            AlertParams.StringData stringData2 = alertParams.message;
            stringData2.getClass();
            stringData2.str = appString;
            DialogClickListener dialogClickListener = new DialogClickListener(4, authResultLambda);
            alertParams.negativeListener = dialogClickListener;
            alertParams.negativeText = "取消";
            // The subscribe button also receives the host activity, in addition to the shared
            // result lambda.
            JoinVipDialogListener joinVipDialogListener = new JoinVipDialogListener(requireActivity, authResultLambda);
            alertParams.positiveText = "立即开通";
            // textColor takes a color resource id, not a resolved color value.
            alertParams.textColor = R.color.num_color_selected_text2;
            alertParams.positiveListener = joinVipDialogListener;
            MessageDialog messageDialog = new MessageDialog<>();
            messageDialog.params = alertParams;
            androidx.fragment.app.FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            messageDialog.showDialog(supportFragmentManager);
            // Returning here means nothing is saved or counted while permission is missing.
            return;
        }
        // The photo is saved before the use is registered and counted.
        CredentialMakingActivity.Companion.saveIdPhoto(credentialMakingActivity);
        UsePermissions usePermissions = new UsePermissions();
        App.Companion.getClass();
        // Registers one use keyed by App.authCode, with "1.0" and an empty string as the other two
        // arguments.
        usePermissions.addPermission(App.authCode, "1.0", "");
        // AuthFinishLambda holds this same UsePermissions, so deduction and reporting act on the
        // permission added just above.
        usePermissions.checkFreeTimes(new AuthFinishLambda(usePermissions));
    }

    public CredentialAuthCallback(FeatureUseManager featureUseManager, CredentialMakingActivity credentialMakingActivity) {
        this.authHelper = featureUseManager;
        this.activity = credentialMakingActivity;
    }
}
