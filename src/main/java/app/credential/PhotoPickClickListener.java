/*
 * Click handler for the camera screen's shutter and album buttons, chosen by id: 0 takes a photo
 * and any other id opens the photo picker. Both paths first require a non-empty App.accessToken,
 * and they send the user to the login screen when it is null or empty.
 */
package app.credential;

import android.os.Bundle;
import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.databinding.ActivityCredentialCameraBinding;
import com.milaren.asp.ui.CredentialPhoto.AlbumResultCallback;
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity;
import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.user.LoginActivity;

import navigation.ActivityNavigator;

public final class PhotoPickClickListener implements View.OnClickListener {
    public final int id;
    public final CredentialCameraActivity activity;

    public PhotoPickClickListener(CredentialCameraActivity credentialCameraActivity, int id) {
        this.id = id;
        this.activity = credentialCameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.id;
        CredentialCameraActivity this$0 = this.activity;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                App.Companion.getClass();
                String accessToken = App.accessToken;
                // A null or zero-length token counts as logged out; the shutter is left clickable
                // in that case.
                if (accessToken == null || accessToken.length() == 0) {
                    ActivityNavigator.startActivity(this$0, LoginActivity.class);
                    return;
                } else {
                    ((ActivityCredentialCameraBinding) this$0.getBinding()).ivTakePhoto.setClickable(false);
                    // takePhoto runs after the shutter was made unclickable, so a second tap
                    // cannot start another capture; nothing here makes it clickable again.
                    this$0.takePhoto();
                    return;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                App.Companion.getClass();
                String accessToken2 = App.accessToken;
                if (accessToken2 == null || accessToken2.length() == 0) {
                    ActivityNavigator.startActivity(this$0, LoginActivity.class);
                    return;
                }
                // The picker's result comes back through AlbumResultCallback, bound to this
                // activity.
                AlbumResultCallback albumResultCallback = new AlbumResultCallback(this$0);
                Bundle bundle = new Bundle();
                // Picker options are passed as the string "1" for selectType and JumpType, with
                // the in-picker camera shown.
                bundle.putString("selectType", "1");
                bundle.putString("JumpType", "1");
                bundle.putBoolean("isShowCamera", true);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                ActivityNavigator.startActivity(this$0, SelectPhotoNewActivity.class, bundle, albumResultCallback);
                return;
        }
    }
}
