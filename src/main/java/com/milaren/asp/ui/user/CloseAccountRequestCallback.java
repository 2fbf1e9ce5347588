/*
 * On success it hands a bundle with key=true to the caller through ActivityNavigator, shows the
 * success toast and finishes the close-account screen. On error it shows the message and dismisses
 * the loading dialog.
 */
package com.milaren.asp.ui.user;

import android.os.Bundle;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;

import navigation.ActivityNavigator;

import com.google.gson.JsonElement;

import app.screen.ToastUtil;

/**
 * Handles the response from the network request to deactivate an account.
 */
public final class CloseAccountRequestCallback extends NetCallback<JsonElement> {
    public final CloseAccountActivity activity;

    public CloseAccountRequestCallback(CloseAccountActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override public final void onError(String code, String msg, NetResponseBody<?> response) {
        showMessage(msg);
        // Only the error path dismisses the dialog. The success path finishes the activity
        // instead.
        activity.getLoadingDialog().dismiss();
    }

    @Override public final void onSuccess(JsonElement t) {
        Bundle bundle = new Bundle();
        // This is the same "key" flag that CloseAccountResultHandler checks on the account
        // security screen.
        bundle.putBoolean("key", true);
        ActivityNavigator.setResult(activity, bundle);
        ToastUtil.show("注销成功");
        activity.finish();
    }
}
