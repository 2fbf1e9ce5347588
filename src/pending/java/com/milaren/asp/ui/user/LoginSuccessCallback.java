package com.milaren.asp.ui.user;

import app.dialog.CaptchaDialog;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Runs when the captcha dialog is confirmed.
 */
public final class LoginSuccessCallback implements CaptchaDialog.OnConfirmListener {
    public final ObjectRef<CaptchaDialog> dialog;
    public final LoginActivity loginActivity;

    public LoginSuccessCallback(ObjectRef<CaptchaDialog> dialog, LoginActivity loginActivity) {
        this.dialog = dialog;
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onConfirm() {
        // The dialog is read through the reference at click time and closed before the login
        // starts.
        dialog.element.dismiss();
        loginActivity.getViewModel().login();
    }
}
