/*
 * Image-load callback used after matting: when the portrait bitmap loads it packs the handling
 * activity's itemId and four strings into a Bundle and opens CredentialMakingActivity through
 * ActivityNavigator; if loading fails it only logs a download-failed message.
 */
package app.credential;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.image.ImageLoader;
import logging.Logger2;
import navigation.ActivityNavigator;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;
import com.milaren.asp.ui.CredentialPhoto.CredentialsHandleIngActivity;

public final class CredentialSaveCallback implements ImageLoader.LoadCallback {
    public final CredentialsHandleIngActivity activity;
    /**
     * As built by ImgProcessCallback, imageId receives the imgUrl and imageUrl the imgPayload that
     * callback was created with, while imgUrl and imgPayload here hold the cut-out portrait's url
     * and payload.
     */
    public final String imageId;
    public final String imageUrl;
    public final String imgPayload;
    public final String imgUrl;

    public CredentialSaveCallback(CredentialsHandleIngActivity credentialsHandleIngActivity, String imgUrl, String imgPayload, String imageId, String imageUrl) {
        this.activity = credentialsHandleIngActivity;
        this.imgUrl = imgUrl;
        this.imgPayload = imgPayload;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    // Once the portrait is loaded, the making screen is opened with the collected data.
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Bundle bundle = new Bundle();
        // These key strings are the contract with CredentialMakingActivity, so renaming one here
        // means changing whatever reads it there.
        bundle.putString("item", this.activity.itemId);
        bundle.putString("img_url", this.imgUrl);
        bundle.putString("img_payload", this.imgPayload);
        bundle.putString("imageId", this.imageId);
        bundle.putString("imageUrl", this.imageUrl);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ActivityNavigator.startActivity(this.activity, CredentialMakingActivity.class, bundle);
    }

    @Override
    public final void onLoadFailed() {
        // No navigation happens on failure, so the user stays on the handling screen.
        Logger2.logLazy(DownloadFailedMessage.INSTANCE);
    }
}
