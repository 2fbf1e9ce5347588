package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the Alipay SDK's OpenAuthTask (the SDK is not served). It holds only the members the
 * app calls. No Alipay account is signed in here: every execute() answers the callback at once with
 * {@link #NOT_INSTALLED} and an empty bundle (no auth_code), so no login can pass through it.
 */
public class OpenAuthTask {
    public static final int OK = 9000;
    public static final int SYS_ERR = 4000;
    public static final int NOT_INSTALLED = 4001;

    /** Business type of an auth request. */
    public enum BizType {
        Invoice, AccountAuth, Deduct
    }

    /** Result of an auth request: result code, message, result data. */
    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers "not signed in": the callback gets NOT_INSTALLED and no auth_code. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback,
                        boolean isShowLoading) {
        if (callback != null) {
            callback.onResult(NOT_INSTALLED, "Alipay is not available", new Bundle());
        }
    }
}
