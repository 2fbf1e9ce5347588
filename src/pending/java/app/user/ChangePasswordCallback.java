package app.user;

import com.milaren.asp.ui.user.ChangePasswordActivity;

import app.dialog.CaptchaDialog;

/**
 * Confirming the captcha dialog submits the password change through the view model.
 */
public final class ChangePasswordCallback implements CaptchaDialog.OnConfirmListener {
    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onConfirm() {
        this.activity.getViewModel().submit();
    }
}
