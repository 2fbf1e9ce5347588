/*
 * Acts on the outcome of a feature-use check for the draw prompt screen. A denied check shows a
 * two-button message dialog built from AlertParams and stops there. A granted check registers
 * App.authCode in a new UsePermissions, starts its free-times check with a PromptSubmitCallback,
 * and opens DrawDetailsActivity carrying the activity's prompt and the data string given at
 * construction.
 */
package com.milaren.asp.ui.draw;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ui.base.BaseActivity;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.bean.UsePermissions;

import dialog.AlertParams;
import dialog.MessageDialog;

import app.featureusage.FeatureUseManager;

import ixlalor.DialogClickHandler;

import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import app.video.preview.ModeDismissListener;

import app.screen.ResourceUtils;

public final class AuthGateCallback implements FeatureUseManager.UseCallback {
    public final DrawPromptActivity activity;
    public final String data;
    public final FeatureUseManager manager;

    @Override
    public final void onResult(boolean granted) {
        final DrawPromptActivity drawPromptActivity = this.activity;
        // On the denied path the dialog is the only effect, and the return at the end of this
        // branch keeps the navigation from running.
        if (!granted) {
            FragmentActivity fragmentActivity = (BaseActivity) drawPromptActivity.requireActivity();
            this.manager.getClass();
            AlertParams alertParams = new AlertParams();
            float appDimension = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36);
            AlertParams.StringData stringData = alertParams.title;
            // title may be null, in which case neither its text nor its font size is set; message
            // below is used without such a check.
            if (stringData != null) {
                stringData.str = "\u6e29\u99a8\u63d0\u793a";
            }
            if (stringData != null) {
                stringData.fontSize = appDimension;
            }
            String appString = ResourceUtils.getAppString(R.string.draw_btn_text);
            AlertParams.StringData stringData2 = alertParams.message;
            stringData2.getClass();
            stringData2.str = appString;
            alertParams.negativeListener = new ModeDismissListener(3);
            alertParams.negativeText = "\u53d6\u6d88";
            // The positive button's handler is given the host activity, while the negative button
            // gets its own dismiss listener.
            DialogClickHandler dialogClickHandler = new DialogClickHandler(8, fragmentActivity);
            alertParams.positiveText = "\u7acb\u5373\u5f00\u901a";
            alertParams.textColor = R.color.white;
            alertParams.positiveListener = dialogClickHandler;
            MessageDialog messageDialog = new MessageDialog();
            messageDialog.params = alertParams;
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            messageDialog.showDialog(supportFragmentManager);
            return;
        }
        UsePermissions usePermissions = new UsePermissions();
        App.Companion.getClass();
        usePermissions.addPermission(App.authCode, "1.0", "");
        // PromptSubmitCallback keeps this same UsePermissions instance, so the deduction and
        // report it runs act on the permission just added.
        usePermissions.checkFreeTimes(new PromptSubmitCallback(usePermissions));
        Bundle bundle = new Bundle();
        bundle.putString("key", drawPromptActivity.prompt);
        bundle.putString("data", this.data);
        // Navigation follows as soon as checkFreeTimes returns; nothing here waits on or checks
        // the callback's outcome before opening the details screen.
        ActivityNavigator.startActivity(drawPromptActivity, DrawDetailsActivity.class, bundle);
    }

    public AuthGateCallback(FeatureUseManager manager, DrawPromptActivity activity, String data) {
        this.manager = manager;
        this.activity = activity;
        this.data = data;
    }
}
