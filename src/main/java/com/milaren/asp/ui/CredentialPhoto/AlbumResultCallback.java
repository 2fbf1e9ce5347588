/*
 * Handles the result of the album picker opened from the camera screen. When the returned intent
 * carries a "path" extra, it opens CredentialMakingActivity with that image, marks it as coming
 * from the album and forwards the activity's item string; otherwise it does nothing.
 */
package com.milaren.asp.ui.CredentialPhoto;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ActivityNavigator;

public final class AlbumResultCallback extends Lambda implements Function1 {
    public final CredentialCameraActivity activity;

    public AlbumResultCallback(CredentialCameraActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        ActivityResult it = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(it, "it");
        String filePath = null;
        Intent data = it.getData();
        if (data != null) {
            filePath = data.getStringExtra("path");
        }

        // With no data intent or no "path" extra, filePath stays null, so a cancelled pick opens
        // nothing.
        if (filePath != null) {
            Bundle bundle = new Bundle();
            bundle.putString("imageFile", filePath);
            bundle.putBoolean("imgFromAlbum", true);
            bundle.putString("item", this.activity.item);
            ActivityNavigator.startActivity(this.activity, CredentialMakingActivity.class, bundle);
        }

        return Unit.INSTANCE;
    }
}
