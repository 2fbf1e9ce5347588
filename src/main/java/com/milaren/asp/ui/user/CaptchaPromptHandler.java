/*
 * Function object that is fed the change-password view model's values. On true it opens a
 * CaptchaDialog whose confirm listener is a ChangePasswordCallback bound to the owning activity.
 * On false it does nothing.
 */
package com.milaren.asp.ui.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dialog.CaptchaDialog;

import app.user.ChangePasswordCallback;

public final class CaptchaPromptHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ChangePasswordActivity owner;

    public CaptchaPromptHandler(ChangePasswordActivity owner) {
        super(1);
        this.owner = owner;
    }

    @Override public final Unit invoke(Boolean show) {
        // The Boolean is auto-unboxed here, so the observed value must not be null.
        if (show) {
            ChangePasswordActivity changePasswordActivity = owner;
            CaptchaDialog captchaDialog = new CaptchaDialog();
            captchaDialog.confirmListener = new ChangePasswordCallback(changePasswordActivity);
            // Added under the tag "CaptchaDialog" in the activity's support fragment manager. Each
            // true value builds and shows a new dialog.
            captchaDialog.show(changePasswordActivity.getSupportFragmentManager(), "CaptchaDialog");
        }
        return Unit.INSTANCE;
    }
}
