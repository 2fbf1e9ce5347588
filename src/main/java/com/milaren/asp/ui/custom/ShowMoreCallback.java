/*
 * Opens OrderManageMoreActivity for a time chosen in a SelectTimeDialog, passing the chosen string
 * as the time extra.
 */
package com.milaren.asp.ui.custom;

import android.os.Bundle;

import callback.ResultCallback;

import com.milaren.asp.ui.agent.OrderManageMoreActivity;

import app.dialog.SelectTimeDialog;

import navigation.ActivityNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMoreCallback implements ResultCallback<String> {
    public final SelectTimeDialog dialog;

    public ShowMoreCallback(SelectTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(String t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Bundle extras = new Bundle();
        extras.putString("time", t);
        // The dialog is the starting point for the navigation.
        ActivityNavigator.startActivity(this.dialog, OrderManageMoreActivity.class, extras);
    }
}
