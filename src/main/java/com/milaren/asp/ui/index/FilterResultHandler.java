/*
 * Handles an activity result. On RESULT_OK with a non-blank "path" extra, it starts
 * FilterSelectionActivity from the host activity, passing that path in a bundle. Any other result
 * code, a missing intent or a blank path ends without navigating.
 */
package com.milaren.asp.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milaren.asp.ui.photo.onetapbeauty.FilterSelectionActivity;

import ui.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.ActivityNavigator;
import app.format2.ActivityUtil;

public final class FilterResultHandler extends Lambda implements Function1 {

    public final ContestNavigator host;
    public final Activity activity;

    public FilterResultHandler(Activity activity, ContestNavigator host) {
        super(1);
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        // -1 is Activity.RESULT_OK.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            String path = intent != null ? intent.getStringExtra("path") : null;
            if (!ActivityUtil.isBlankOrNull(path)) {
                // getClass on a null host throws NullPointerException, so host must be set even
                // though the lookup below is static.
                this.host.getClass();
                // The activity used to launch is derived from the stored activity, not from host.
                BaseActivity hostActivity = ContestNavigator.getHostActivity(this.activity);
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                ActivityNavigator.startActivity(hostActivity, FilterSelectionActivity.class, bundle);
            }
        }
        return Unit.INSTANCE;
    }
}
