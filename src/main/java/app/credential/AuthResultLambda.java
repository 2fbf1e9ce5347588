/*
 * One-argument Kotlin function given to both buttons of the permission dialog: a true argument
 * starts a fresh FeatureUseManager check of App.authCode answered by a CredentialAuthCallback, and
 * false finishes the CredentialMakingActivity.
 */
package app.credential;

import app.featureusage.FeatureUseManager;
import com.milaren.asp.App;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;

public final class AuthResultLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CredentialMakingActivity activity;

    // On success the usage check is run again, otherwise the screen closes.
    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so anything but a Boolean throws
        // ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        CredentialMakingActivity credentialMakingActivity = this.activity;
        if (booleanValue) {
            FeatureUseManager featureUseManager = new FeatureUseManager();
            App.Companion.getClass();
            // A refused check shows the dialog again with a new instance of this lambda, so check
            // and dialog can repeat until permission is granted or the user cancels.
            featureUseManager.checkUsable(App.authCode, new CredentialAuthCallback(featureUseManager, credentialMakingActivity));
        } else {
            credentialMakingActivity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }

    public AuthResultLambda(CredentialMakingActivity credentialMakingActivity) {
        super(1);
        this.activity = credentialMakingActivity;
    }
}
