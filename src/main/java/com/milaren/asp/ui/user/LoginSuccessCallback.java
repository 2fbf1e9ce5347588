package com.milaren.asp.ui.user;

import app.dialog.CaptchaDialog;


/**
 * Runs when the captcha dialog is confirmed.
 */
public final class LoginSuccessCallback implements CaptchaDialog.OnConfirmListener {
    public final CaptchaDialog dialog;
    public final LoginActivity loginActivity;

    public LoginSuccessCallback(CaptchaDialog dialog, LoginActivity loginActivity) {
        this.dialog = dialog;
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onConfirm() {
        // The dialog is closed before the SMS code it was shown for is sent.
        dialog.dismiss();
        loginActivity.getViewModel().sendCode();
    }
}
