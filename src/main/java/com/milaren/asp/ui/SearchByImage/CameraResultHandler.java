/*
 * Callback for an ActivityResult. On an OK result it reads the "path" extra, wraps it in a File
 * and passes it to SearchImgCameraActivity.startSearch, which opens SearchImgIngActivity with that
 * path. Any other result code is ignored, and the callback returns Unit.
 */
package com.milaren.asp.ui.SearchByImage;

import android.content.Intent;

import java.io.File;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CameraResultHandler extends Lambda implements Function1 {
    public final SearchImgCameraActivity activity;

    public CameraResultHandler(SearchImgCameraActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object activityResult) {
        ActivityResult result = (ActivityResult) activityResult;
        Intrinsics.checkNotNullParameter(result, "it");
        // -1 is the value of Activity.RESULT_OK.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            String path = intent != null ? intent.getStringExtra("path") : null;
            File file = new File(path);
            SearchImgCameraActivity.startSearch(this.activity, file);
        }
        return Unit.INSTANCE;
    }
}
