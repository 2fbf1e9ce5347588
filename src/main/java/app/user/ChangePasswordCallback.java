package app.user;

import com.milaren.asp.ui.user.ChangePasswordActivity;

import app.dialog.CaptchaDialog;

/**
 * Confirming the captcha dialog sends the SMS code it was shown for (the view model asks for a
 * captcha once more than 6 codes went to the number today).
 */
public final class ChangePasswordCallback implements CaptchaDialog.OnConfirmListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onConfirm() {
        this.activity.getViewModel().sendCode();
    }
}
