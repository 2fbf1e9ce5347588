/*
 * Runs when the save-image dialog's confirm button is pressed. It closes the dialog and checks
 * storage permission; if the check passes, it loads the image at the shared URL and hands the
 * bitmap to Preview3BitmapListener.
 */
package app.ui.listeners;

import app.permission.PermissionUtils;

import android.content.DialogInterface;

import app.image.ImageLoader;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.ui.index.Preview3BitmapListener;
import com.milaren.asp.ui.index.Preview3Activity;
import com.milaren.asp.ui.index.ViewLongClickAction;

import kotlin.jvm.internal.Ref;

public final class SaveImageDialogClickListener implements DialogInterface.OnClickListener {
    public final Preview3Activity activity;
    public final Ref.ObjectRef url;
    public final BaseViewHolder holder;

    public SaveImageDialogClickListener(Preview3Activity activity, Ref.ObjectRef url, BaseViewHolder holder) {
        this.activity = activity;
        this.url = url;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String url;
        Preview3Activity activity = this.activity;
        Ref.ObjectRef url2 = this.url;
        BaseViewHolder holder = this.holder;
        if (dialog != null) {
            dialog.dismiss();
        }
        // When the permission check returns false, nothing is loaded here. The ViewLongClickAction
        // built for the row holder is handed to the check instead.
        if (PermissionUtils.ensureStoragePermission(activity, new ViewLongClickAction(holder))) {
            // The URL is read from the shared reference at click time, so a value set after the
            // dialog opened is the one that gets loaded.
            url = (String) url2.element;
            ImageLoader.loadBitmap(activity.getContext(), url, -1, -1, new Preview3BitmapListener(activity));
        }
    }
}
