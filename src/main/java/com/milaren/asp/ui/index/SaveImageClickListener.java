/*
 * Reacts to a dialog button on the preview screen by closing the dialog and checking storage
 * permission. It then loads the image at imagePath as a bitmap, which SaveBitmapCallback hands
 * back to PreviewActivity.
 */
package com.milaren.asp.ui.index;

import android.app.Activity;
import android.content.DialogInterface;

import app.permission.PermissionUtils;

import app.image.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class SaveImageClickListener implements DialogInterface.OnClickListener {

    public final PreviewActivity activity;
    public final String imagePath;
    public final BaseViewHolder holder;

    public SaveImageClickListener(PreviewActivity activity, String imagePath, BaseViewHolder holder) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog may be null, and it is closed before the permission check, so it goes away
        // whatever the outcome.
        if (dialog != null) {
            dialog.dismiss();
        }
        // 返回 false 时直接结束，不再加载图片。
        if (!PermissionUtils.ensureStoragePermission(activity, new ImageLongClickAction(holder))) {
            // ImageLongClickAction, built from holder, is given to the permission check; when
            // invoked it long-clicks the holder's iv view.
            return;
        }
        Activity host = activity.requireActivity();
        ImageLoader.loadBitmap(host, imagePath, -1, -1, new SaveBitmapCallback(activity));
    }
}
