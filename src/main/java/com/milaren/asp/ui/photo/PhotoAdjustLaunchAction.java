/*
 * Deferred launcher that opens PhotoAdjustActivity for a result from the stored activity. It
 * carries the AdjustParams as an intent extra. The result returns to that activity's
 * onActivityResult with the stored request code.
 */
package com.milaren.asp.ui.photo;

import android.app.Activity;
import android.content.Intent;

import model.AdjustParams;

public final class PhotoAdjustLaunchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Activity activity;

    public final AdjustParams imageList;

    public final int requestCode;

    public PhotoAdjustLaunchAction(Activity activity, AdjustParams imageList, int requestCode) {
        super(0);
        this.activity = activity;
        this.imageList = imageList;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, (Class<?>) PhotoAdjustActivity.class);
        // Same key as PhotoAdjustLaunchWithExtrasAction uses, so both launch paths deliver the
        // params under one name.
        intent.putExtra("key_image_list", this.imageList);
        activity.startActivityForResult(intent, this.requestCode);
        return kotlin.Unit.INSTANCE;
    }
}
