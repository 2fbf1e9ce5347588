/*
 * No-argument callback that opens SelectPhotoNewActivity through its Launcher. It registers a
 * CameraResultHandler bound to the same activity, so the returned path is routed into startSearch.
 */
package com.milaren.asp.ui.SearchByImage;

import com.milaren.asp.ui.album.SelectPhotoNewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OpenAlbumAction extends Lambda implements Function0 {
    public final SearchImgCameraActivity activity;

    public OpenAlbumAction(SearchImgCameraActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SelectPhotoNewActivity.Launcher.launchWithCamera(this.activity, true, new CameraResultHandler(this.activity));
        return Unit.INSTANCE;
    }
}
