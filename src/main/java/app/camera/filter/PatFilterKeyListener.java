/*
 * Key listener for a dialog on the filter camera screen. When the back key arrives, it cancels the
 * pending shot: it sets takeState to Cancel, shows the album button again, clears the photo-mix
 * mats and the drawn beans, and re-enables the take-picture button. It always returns false, so
 * the dialog still handles the key itself.
 */
package app.camera.filter;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.milaren.asp.databinding.ActivityPatFilterBinding;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import com.milaren.asp.view.MyDrawView;
import kotlin.jvm.internal.Intrinsics;
import fragment.PhotoMixFragment;

public final class PatFilterKeyListener implements DialogInterface.OnKeyListener {
    public final BasePatFilterActivity activity;

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        BasePatFilterActivity basePatFilterActivity = activity;
        Intrinsics.checkNotNullParameter(basePatFilterActivity, "this$0");
        // keyCode 4 is KEYCODE_BACK and action 1 is ACTION_UP, so the reset runs on the press, not
        // the release; other keys do nothing.
        if (keyCode == 4 && event.getAction() != 1) {
            basePatFilterActivity.takeState = BasePatFilterActivity.TakeState.Cancel;
            ((ActivityPatFilterBinding) basePatFilterActivity.getBinding()).tvPatPhotoAlbum.setVisibility(View.VISIBLE);
            PhotoMixFragment photoMixFragment = basePatFilterActivity.photoMixFragment;
            Intrinsics.checkNotNull(photoMixFragment);
            photoMixFragment.clearMats();
            MyDrawView myDrawView = basePatFilterActivity.drawView;
            Intrinsics.checkNotNull(myDrawView);
            myDrawView.clearDrawBeans();
            View button = ((ActivityPatFilterBinding) basePatFilterActivity.getBinding()).btTakePicture;
            Intrinsics.checkNotNull(button);
            button.setEnabled(true);
        }
        // Returning false leaves the event unconsumed, so the dialog's normal back handling still
        // runs.
        return false;
    }

    public PatFilterKeyListener(BasePatFilterActivity basePatFilterActivity) {
        this.activity = basePatFilterActivity;
    }
}
