/*
 * Positive-button listener for the save dialog on the preview screen. It loads the full-size
 * bitmap of the chosen image, hands it to SaveBitmapCallback and then closes the dialog.
 */
package app.album2;

import android.content.DialogInterface;

import com.easy.core.album.activity.AlbumPreviewActivity;

import album3.ImageItem;
import app.image.ImageLoader;

public final class PreviewSaveConfirm implements DialogInterface.OnClickListener {


    public final AlbumPreviewActivity activity;
    public final ImageItem item;

    public PreviewSaveConfirm(AlbumPreviewActivity albumPreviewActivity, ImageItem imageItem) {
        this.activity = albumPreviewActivity;
        this.item = imageItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ImageLoader.loadOriginalBitmap(this.activity.getActivityContext(), this.item.getPath(), new SaveBitmapCallback());
        // The dialog is dismissed right after the load is requested, whatever the load's outcome
        // turns out to be.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }

    }
}
