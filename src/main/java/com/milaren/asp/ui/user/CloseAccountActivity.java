/*
 * Fills the title with the stored user name, masking a run of digits. It adds a membership warning
 * when points remain and the authority has not expired. A countdown keeps the confirm label dimmed
 * and labelled with seconds, and only its finish sets canClose. onDestroy cancels the timer and
 * drops it, so no tick reaches the binding after the screen is gone.
 */
package com.milaren.asp.ui.user;

import android.os.CountDownTimer;

import com.milaren.asp.databinding.ActivityCloseAccountBinding;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.response.FindAuthority;

import ui.base.BaseViewBindingActivity;

import java.util.regex.Pattern;

import app.featureusage.AppPrefsKt;

import app.ui.listeners.MultiActionClickListener;


import app.authority.FindAuthorityRepository;

/**
 * Implements the account cancellation flow, requiring the user to acknowledge risks
 * before allowing deletion.
 */
public final class CloseAccountActivity extends BaseViewBindingActivity<ActivityCloseAccountBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Held so that onDestroy can cancel it. It is null after destruction.
     */
    public CountDownTimer countdownTimer;
    /**
     * Stays false until the countdown's onFinish runs.
     */
    public boolean canClose;

    @Override public final void init() {
        String maskedName;
        LoginResult.UserInfo userInfo = AppPrefsKt.getUser();
        if (userInfo != null) {
            // Keeps the first three and last four of eleven digits, so 13812345678 becomes
            // 138****5678. A name with no such digit run is left unchanged.
            Pattern pattern = Pattern.compile("(\\d{3})\\d{4}(\\d{4})");
            String userName = userInfo.getUserName();
            maskedName = pattern.matcher(userName).replaceAll("$1****$2");
            getBinding().tvCloseAccountTitle.setText("将" + maskedName + "所绑定的账号注销");
        }
        FindAuthority findAuthority = FindAuthorityRepository.userInfo;
        // Missing authority data counts as expired, so the warning needs both positive points and
        // authority data that is present and unexpired.
        boolean expired = findAuthority != null ? findAuthority.getExpire() : true;
        if (FindAuthorityRepository.getPoints() > 0 && !expired) {
            getBinding().tvCloseAccountMemberHint.setText("温馨提示：系统检测您正处于会员有效期内，注销后会员权益将失效，为了保证您的各项权益，请谨慎操作。");
        }
        // 5s倒计时
        countdownTimer = new CountDownTimer(6000L, 1000L) {
            @Override public final void onFinish() {
                getBinding().tvCloseAccountDone.setText("我了解风险，并申请注销");
                getBinding().tvCloseAccountDone.setAlpha(1F);
                canClose = true;
            }

            // The remaining milliseconds are truncated to whole seconds, so 5,999 ms shows 5s
            // while the label stays at 0.3 alpha.
            @Override public final void onTick(long millisUntilFinished) {
                String temp = String.valueOf((int) millisUntilFinished / 1000);
                getBinding().tvCloseAccountDone.setText("我了解风险，并申请注销(" + temp + "s)");
                getBinding().tvCloseAccountDone.setAlpha(0.3F);
            }
        };

        getBinding().tvCloseAccountAgreement.setOnClickListener(new MultiActionClickListener(25, this));
        getBinding().tvCloseAccountDone.setOnClickListener(new app.user.MultiActionClickListener(this, 0));
        // Started last, after both listeners are attached.
        countdownTimer.start();
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise write to this activity's binding
        // after destruction.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = null;
    }
}
