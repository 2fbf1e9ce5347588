package com.milaren.asp.ui.index;

import android.app.Activity;
import android.content.DialogInterface;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.image.ImageLoader;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final Preview5Activity activity;
    public final String message;
    public final BaseViewHolder holder;

    public ConfirmClickListener(Preview5Activity activity, String message, BaseViewHolder holder) {
        this.activity = activity;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A null dialog is tolerated; dismiss runs only when one is given.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // Without permission the click stops here. The permission helper is given an action that
        // long-clicks the holder's image view.
        if (!app.permission.PermissionUtils.ensureStoragePermission(this.activity, new ViewLongClickAction2(this.holder))) {
            return;
        }
        Activity requireActivity = this.activity.requireActivity();
        // The message string is the image source, and the loaded bitmap goes to
        // Preview5BitmapListener for saving.
        ImageLoader.loadBitmap(requireActivity, this.message, -1, -1, new Preview5BitmapListener(this.activity));
    }
}
