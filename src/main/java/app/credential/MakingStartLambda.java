/*
 * Zero-argument Kotlin function that saves the ID photo for the held CredentialMakingActivity
 * through its companion's saveIdPhoto, then returns Unit.
 */
package app.credential;

import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;

public final class MakingStartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CredentialMakingActivity activity;

    @Override
    public final Object invoke() {
        CredentialMakingActivity.Companion.saveIdPhoto(this.activity);
        return kotlin.Unit.INSTANCE;
    }

    public MakingStartLambda(CredentialMakingActivity credentialMakingActivity) {
        super(0);
        this.activity = credentialMakingActivity;
    }
}
