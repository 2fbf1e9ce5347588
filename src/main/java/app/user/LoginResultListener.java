/*
 * Receives the result of an Alipay authorization. When the returned bundle carries an auth code,
 * it sends that code, the OS type and the device id in a signed request for an Alipay access
 * token, whose reply AlipayBindCallback handles for the login view model. It also logs the result
 * code, the message and the bundle contents. Without a code it only shows a toast.
 */
package app.user;

import android.os.Bundle;

import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.user.LoginActivity;
import com.alipay.sdk.app.OpenAuthTask;

import app.featureusage.DeviceInfo;
import logging.Logger2;
import app.geo.Enums;
import app.screen.ToastUtil;

import java.util.Arrays;

public final class LoginResultListener implements OpenAuthTask.Callback {
    public final LoginActivity activity;

    public LoginResultListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onResult(int code, String message, Bundle bundle) {
        // String.valueOf turns a missing key into "null", which the check below rejects along with
        // an empty string; the result code itself is never consulted.
        String authCode = String.valueOf(bundle.get("auth_code"));
        if (authCode.length() != 0 && !"null".equals(authCode)) {
            LoginViewModel viewModel = (LoginViewModel) this.activity.getViewModel();
            AlipayBindCallback callback = new AlipayBindCallback(viewModel);
            // Arguments go value before key, as in the put on the next line.
            RequestParams params = Enums.buildParams(authCode, "code", "Android", "osType");
            params.put(DeviceInfo.getDeviceId(), "deviceNumber");
            ApiClient.client.getAlipayAccessToken(params.buildSignedParams()).enqueue(callback);
            Object[] args = new Object[3];
            args[0] = code;
            args[1] = message;
            StringBuilder builder = new StringBuilder();
            for (String key : bundle.keySet()) {
                builder.append(key);
                builder.append("=>");
                // the auth code is a credential and stays out of the log
                builder.append("auth_code".equals(key) ? "***" : bundle.get(key));
                builder.append("\n");
            }
            args[2] = builder.toString();
            String text = String.format("\u7ed3\u679c\u7801: %s\n\u7ed3\u679c\u4fe1\u606f: %s\n\u7ed3\u679c\u6570\u636e: %s",
                    Arrays.copyOf(args, 3));
            Logger2.log(text);
        } else {
            ToastUtil.show("\u6388\u6743\u53d6\u6d88");
        }
    }
}
