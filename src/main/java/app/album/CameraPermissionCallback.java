/*
 * Reacts to the result of a camera permission request for SelectPhotoNewActivity. When permission
 * is granted, it launches the system camera with an output file, so the photo is saved where the
 * activity will look for it. When it is denied, nothing happens.
 */
package app.album;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.permission.PermissionCallback;
import com.milaren.asp.R;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import zalrovex.AddressCodec;
import storage.DataColumnHelper;

public final class CameraPermissionCallback implements PermissionCallback {
    public final SelectPhotoNewActivity activity;

    public CameraPermissionCallback(SelectPhotoNewActivity selectPhotoNewActivity) {
        this.activity = selectPhotoNewActivity;
    }

    @Override
    public final void onResult(boolean z) {
        if (z) {
            SelectPhotoNewActivity selectPhotoNewActivity = this.activity;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // resolveActivity returns null when no installed app handles image capture. That case
            // skips the launch and shows the no-camera toast instead.
            if (intent.resolveActivity(selectPhotoNewActivity.getPackageManager()) != null) {
                // The file is stored on the activity before launch so that whatever handles
                // request 4098 can find the captured image.
                selectPhotoNewActivity.setCameraImageFile(AddressCodec.createImageFile(selectPhotoNewActivity));
                Uri uri = DataColumnHelper.getUri(selectPhotoNewActivity.getCameraImageFile());
                intent.putExtra("output", uri);
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which applies to the output
                // URI.
                intent.addFlags(1);
                selectPhotoNewActivity.startActivityForResult(intent, 4098);
                return;
            }
            Toast.makeText(selectPhotoNewActivity, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }
}
