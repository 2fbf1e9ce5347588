/*
 * Deferred launcher that opens PhotoAdjustActivity through ActivityNavigator. It puts the
 * AdjustParams in a Bundle as a Parcelable and passes resultCallback along for the ActivityResult.
 * Unlike PhotoAdjustLaunchAction, it passes no request code; results are handled by the callback
 * given to the navigator.
 */
package com.milaren.asp.ui.photo;

import android.os.Bundle;

import ui.base.BaseActivity;

import model.AdjustParams;

import navigation.ActivityNavigator;

public final class PhotoAdjustLaunchWithExtrasAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final BaseActivity host;

    public final kotlin.jvm.functions.Function1<androidx.activity.result.ActivityResult, kotlin.Unit> resultCallback;

    public final AdjustParams imageList;

    public PhotoAdjustLaunchWithExtrasAction(BaseActivity activityHost, AdjustParams adjustParams, kotlin.jvm.functions.Function1 resultCallback) {
        super(0);
        this.host = activityHost;
        this.resultCallback = resultCallback;
        this.imageList = adjustParams;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        // putParcelable requires AdjustParams to be Parcelable, and the key matches the one
        // PhotoAdjustLaunchAction uses.
        bundle.putParcelable("key_image_list", this.imageList);
        ActivityNavigator.startActivity(this.host, PhotoAdjustActivity.class, bundle, this.resultCallback);
        return kotlin.Unit.INSTANCE;
    }
}
