/*
 * Handles the response of the account-binding login request. On error it shows the message and
 * closes the loading dialog. On success it finishes every open LoginActivity found in the shared
 * activity stack, hands the result to the view model's handleLogin and then closes the loading
 * dialog.
 */
package app.user;

import android.app.Activity;

import com.easy.core.AppConfig;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.user.BindAccountActivity;
import com.milaren.asp.ui.user.LoginActivity;

import java.util.ArrayList;

import logging.ActivityLifecycleLogger;
import kotlin.jvm.internal.Intrinsics;

public final class BindAccountCallback extends NetCallback<LoginResult> {
    public final BindAccountActivity activity;

    public BindAccountCallback(BindAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(String errorCode, String message, NetResponseBody<?> body) {
        this.showMessage(message);
        this.activity.getLoadingDialog().dismiss();
    }

    @Override
    public final void onSuccess(LoginResult result) {
        LoginResult loginResult = result;
        // Double-checked creation of the shared AppConfig, so the activity stack can be read even
        // if no config has been created yet.
        if (AppConfig.instance == null) {
            synchronized (AppConfig.class) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = new AppConfig();
                }
            }
        }
        AppConfig config = AppConfig.instance;
        Intrinsics.checkNotNull(config);
        ActivityLifecycleLogger stack = config.activityStack;
        if (stack != null) {
            ArrayList activities = stack.activities;
            if (activities != null) {
                // close every open login screen
                for (Activity openActivity : (ArrayList<Activity>) activities) {
                    if (openActivity instanceof LoginActivity) {
                        openActivity.finish();
                    }
                }
            }
        }

        // A null result skips handleLogin, but the login screens are already finished and the
        // dialog below is still dismissed.
        if (loginResult != null) {
            this.activity.getViewModel().handleLogin(loginResult);
        }

        this.activity.getLoadingDialog().dismiss();
    }
}
