package app.credential;

import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;

/**
 * Zero-argument callback that starts the making on the given activity.
 */
public final class MakingStartLambda extends kq.m_2 implements jq.a_2 {
    public final CredentialMakingActivity activity;

    @Override
    public final Object u() {
        CredentialMakingActivity.startMaking(this.activity);
        return wp.n_2.a;
    }

    public MakingStartLambda(CredentialMakingActivity credentialMakingActivity) {
        super(0);
        this.activity = credentialMakingActivity;
    }
}
