/*
 * Opens SelectPhotoNewActivity through ActivityNavigator, passing a Bundle of picker options and a
 * PickImageResultHandler bound to the same activity, which receives the outcome.
 */
package app.photo.adjust;

import android.os.Bundle;

import com.milaren.asp.ui.album.SelectPhotoNewActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import navigation.ActivityNavigator;

public final class OpenPhotoPickerAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;

    public OpenPhotoPickerAction(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke() {
        PickImageResultHandler handler = new PickImageResultHandler(this.activity);
        // The extras set selectType and JumpType to the string "1" and turn on isShowCamera.
        Bundle bundle = new Bundle();
        bundle.putString("selectType", "1");
        bundle.putString("JumpType", "1");
        bundle.putBoolean("isShowCamera", true);
        Unit unit = Unit.INSTANCE;
        ActivityNavigator.startActivity(this.activity, SelectPhotoNewActivity.class, bundle, handler);
        return Unit.INSTANCE;
    }
}
