/*
 * A one-argument Kotlin function that handles a picker result. On success it reads the "path"
 * extra, turns it into a Uri and starts the crop screen in circle/square mode from the held
 * HeadPreviewActivity. It passes request code 8, the same code
 * HeadPreviewActivity.handleActivityResult checks for.
 */
package com.milaren.asp.ui.user;

import android.content.Intent;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import storage.DataColumnHelper;

import kotlin.Unit;

import androidx.activity.result.ActivityResult;

public final class CropResultHandler extends Lambda implements Function1 {
    public final HeadPreviewActivity activity;

    @Override
    public final Object invoke(Object o) {
        ActivityResult result = (ActivityResult) o;
        // -1 is Activity.RESULT_OK. A cancelled pick returns Unit without starting the crop.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            Uri uri = DataColumnHelper.getUri(data != null ? data.getStringExtra("path") : null);
            CropImageActivity.Companion.start(activity.requireActivity(), uri, CropImageView.CropMode.CIRCLE_SQUARE, 8);
        }
        return Unit.INSTANCE;
    }

    public CropResultHandler(HeadPreviewActivity activity) {
        super(1);
        this.activity = activity;
    }
}
