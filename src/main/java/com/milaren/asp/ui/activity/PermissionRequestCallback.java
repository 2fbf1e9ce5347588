/*
 * Decides, after a permission prompt, whether the contest activity starts its photo loader or
 * shows a toast and its empty state.
 */
package com.milaren.asp.ui.activity;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;

import app.permission.PermissionCallback;

import app.screen.ToastUtil;

public final class PermissionRequestCallback implements PermissionCallback {
    public final String[] permissions;
    public final AiShiPaiContestActivity activity;

    public PermissionRequestCallback(String[] permissions, AiShiPaiContestActivity activity) {
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean granted) {
        // Photos are only loaded when every requested permission is actually held.
        boolean allGranted = true;
        // Stops at the first permission not held; an empty array leaves allGranted true, so the
        // granted flag alone decides.
        for (String permission : this.permissions) {
            if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (granted && allGranted) {
            // Loader id 1001 with the activity's callbacks; LoaderManager reuses an existing
            // loader with that id instead of creating a new one.
            LoaderManager.getInstance(this.activity).initLoader(1001, null, this.activity.getLoaderCallbacks());
        } else {
            ToastUtil.show("");
            AiShiPaiContestActivity.showEmptyState(this.activity);
        }
    }
}
