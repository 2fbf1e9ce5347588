package app.credential;

import android.view.KeyEvent;
import android.view.View;

import com.milaren.asp.databinding.ActivityCredentialMakingBinding;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;

/**
 * Turns the back key on the screen's root view into a tap on the screen's close button.
 */
public final class KeyCloseListener implements View.OnKeyListener {
    public final CredentialMakingActivity activity;

    public KeyCloseListener(CredentialMakingActivity credentialMakingActivity) {
        this.activity = credentialMakingActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        CredentialMakingActivity this$0 = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Key code 4 is the back key and action 1 is key up, so the close runs on key down only.
        // false is still returned, so normal key handling is not blocked.
        if (i == 4 && keyEvent.getAction() != 1) {
            ((ActivityCredentialMakingBinding) this$0.getBinding()).ivClose.performClick();
            return false;
        }
        return false;
    }
}
