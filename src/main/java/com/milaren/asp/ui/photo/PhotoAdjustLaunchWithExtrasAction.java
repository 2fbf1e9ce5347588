package com.milaren.asp.ui.photo;

import android.os.Bundle;

import host.ActivityHost;

import model.AdjustParams;

import navigation.ActivityNavigator;

/**
 * Opens PhotoAdjustActivity through the navigator and passes its activity result to the given
 * callback instead of using a request code.
 */
public final class PhotoAdjustLaunchWithExtrasAction extends kq.m_2 implements jq.a_2 {

    public final ActivityHost host;

    public final jq.l_2<f.a_2, wp.n_2> resultCallback;

    public final AdjustParams imageList;

    public PhotoAdjustLaunchWithExtrasAction(ActivityHost activityHost, AdjustParams adjustParams, jq.l_2 function1) {
        super(0);
        this.host = activityHost;
        this.resultCallback = function1;
        this.imageList = adjustParams;
    }

    @Override
    public final Object u() {
        Bundle bundle = new Bundle();
        int stability = PhotoAdjustActivity.STABILITY;
        // Same "key_image_list" key as the request-code launch, so the adjust screen reads both
        // paths alike.
        bundle.putParcelable("key_image_list", this.imageList);
        wp.n_2 unit = wp.n_2.a;
        ActivityNavigator.navigate(this.host, PhotoAdjustActivity.class, bundle, this.resultCallback);
        return wp.n_2.a;
    }
}
