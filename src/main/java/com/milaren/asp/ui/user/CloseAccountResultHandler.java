/*
 * Handles the result returned to the account security screen. When the intent carries the boolean
 * extra "key" set to true, it sets the same flag as its own result, logs and finishes, so a
 * completed account closure also closes this screen.
 */
package com.milaren.asp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import navigation.ActivityNavigator;

public final class CloseAccountResultHandler extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    public final AccountSecurityActivity activity;

    public CloseAccountResultHandler(AccountSecurityActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override public final Unit invoke(ActivityResult result) {
        Intent data = result.getData();
        // A null intent, or a flag that is false or absent, leaves the screen open and sets no
        // result.
        if (data != null && data.getBooleanExtra("key", false)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("key", true);
            ActivityNavigator.setResult(activity, bundle);
            Log.i("closeAccount", "AccountSecurityActivity close");
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
