/*
 * Sixty-second countdown that ticks once a second. It writes the remaining seconds into the bind
 * screen's get-code label and puts the get-code prompt back when it finishes.
 */
package com.milaren.asp.ui.user;

import android.os.CountDownTimer;

public final class BindAccountCountdownTimer extends CountDownTimer {
    public final BindAccountActivity activity;

    public BindAccountCountdownTimer(BindAccountActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override public final void onFinish() {
        activity.getBinding().tvBindAccountCode.setText("获取验证码");
    }

    @Override public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows as 59.
        activity.getBinding().tvBindAccountCode.setText(((int) (millisUntilFinished) / 1000) + "秒后可重新获取");
    }
}
