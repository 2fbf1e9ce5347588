package app.user;

import android.text.TextUtils;
import android.view.View;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;

import java.util.regex.Pattern;

import app.featureusage.DeviceInfo;
import app.geo.Enums;
import app.screen.ToastUtil;

/**
 * View model of the change-password screen: phone, SMS code (tipText) and new password (codeText)
 * come from PhoneVerifyViewModel; onReset sends the reset request (the layout's reset button).
 */
public final class ProfileViewModel extends PhoneVerifyViewModel {

    /**
     * Validates in order: phone, then password, then code. Only the first failure is reported,
     * and the request is sent only when all three pass; ModifyResultCallback clears the loading
     * state and leaves the screen on success.
     */
    public final void onReset(View view) {
        String password = codeText.getValue();
        String phoneNum = phone.getValue();
        String code = tipText.getValue();
        // The phone must be exactly 11 digits starting with 1.
        if (TextUtils.isEmpty(phoneNum) || !Pattern.matches("^[1]\\d{10}$", phoneNum)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        if (password == null || password.length() == 0) {
            toastMessage.postValue("请输入密码");
            return;
        }
        if (code == null || code.length() == 0) {
            toastMessage.postValue("请输入验证码");
            return;
        }
        loadingState.postValue(Boolean.TRUE);
        RequestParams params = Enums.buildParams(phoneNum, "phoneNum", password, "password");
        params.put(DeviceInfo.getDeviceId(), "deviceNumber");
        params.put(code, "code");
        params.put("zh_CN", "region");
        ApiClient.client.forgetPassword(params.buildSignedParams()).enqueue(new ModifyResultCallback(this));
    }
}
