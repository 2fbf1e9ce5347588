/*
 * Avatar preview screen. init shows the stored user photo and wires the modify and cancel buttons.
 * When the crop screen returns, handleActivityResult shows the cropped image, compresses it and
 * uploads it. The loading dialog is shown before compression, and this code dismisses it only when
 * compression fails. On success the file goes to ApiRequests.uploadFile with an
 * AvatarUploadCallback that holds this activity and the file.
 */
package com.milaren.asp.ui.user;

import android.content.Intent;

import com.milaren.asp.databinding.ActivityHeadPreviewBinding;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.response.LoginResult;

import ui.base.BaseViewBindingActivity;

import java.io.File;

import app.user.AvatarUploadCallback;

import app.screen.ToastUtil;

import compress.ImagePicker;

import app.featureusage.AppPrefsKt;

import app.ui.listeners.MultiActionClickListener;

import app.image.ImageLoader;

import compress.CompressCallback;

public final class HeadPreviewActivity extends BaseViewBindingActivity<ActivityHeadPreviewBinding> {

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 8 is the request code used when the crop screen is launched
        if (requestCode == 8) {
            String path;
            if (data != null) {
                path = data.getStringExtra("path");
            } else {
                path = null;
            }
            // The preview is loaded only when a path came back, but the dialog and compression
            // below start either way.
            if (path != null) {
                ImageLoader.loadImage(path, getBinding().ivHead);
            }
            getLoadingDialog().show();
            // Compression runs before the upload, so the file sent is the compressed one, not the
            // cropped original.
            ImagePicker.compress(this, path, 150, new CompressCallback() {
                @Override
                public final void onSuccess(File file) {
                    HeadPreviewActivity activity = HeadPreviewActivity.this;
                    // A null file sends a null path to uploadFile rather than skipping the upload.
                    ApiRequests.uploadFile(file != null ? file.getPath() : null, new AvatarUploadCallback(activity, file));
                }

                @Override
                public final void onError(Throwable e) {
                    // No upload follows a failed compression, so the dialog shown before compress
                    // must be closed here.
                    HeadPreviewActivity.this.getLoadingDialog().dismiss();
                    ToastUtil.show("\u56fe\u7247\u538b\u7f29\u5931\u8d25");
                }

                @Override
                public final void onStart() {}
            });
        }
    }

    @Override
    public final void init() {
        // With no stored user, or a user without a photo, ivHead keeps the image its layout gives
        // it.
        LoginResult.UserInfo userInfo = AppPrefsKt.getUser();
        if (userInfo != null) {
            String headUrl = userInfo.getPhoto();
            if (headUrl != null) {
                ImageLoader.loadImage(headUrl, getBinding().ivHead);
            }
        }
        getBinding().tvModify.setOnClickListener(new MultiActionClickListener(28, this));
        getBinding().tvCancel.setOnClickListener(new app.user.MultiActionClickListener(this, 3));
    }
}
