/*
 * Reacts to an integer choice after first hiding the body view's cutout. A value of 2 starts the
 * save flow through the feature-use manager, and a value of 3 opens the colour panel. Any other
 * value, for example 1, only hides the cutout.
 */
package app.photo.adjust;

import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import androidx.fragment.app.FragmentManager;

import app.featureusage.FeatureUseManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnModeSelectedHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke(Object obj) {
        int result = ((Number) obj).intValue();
        PhotoAdjustActivity adjustActivity = activity;
        ((ActivityPhotoAdjustBinding) adjustActivity.getBinding()).bodyView.setShowCutout(false);
        if (result == 2) {
            // Both -1 values and a null flag are passed here, the same form OnBitmapReadyHandler
            // uses with its own flag. The invoker is reached only through the IntCallbackAdapter
            // that is passed to requestUse.
            SaveProcessInvoker switchMap = new SaveProcessInvoker(adjustActivity, -1, -1, null);
            App.Companion.getClass();
            UsePermissions usePermissions = App.mUsePermissions;
            FragmentManager supportFragmentManager = adjustActivity.getSupportFragmentManager();
            IntCallbackAdapter intCallbackAdapter = new IntCallbackAdapter(switchMap);
            adjustActivity.featureUseManager.requestUse(usePermissions, supportFragmentManager, intCallbackAdapter);
        } else if (result == 3) {
            PhotoAdjustActivity.showColorPanel(adjustActivity);
        }
        return Unit.INSTANCE;
    }

    public OnModeSelectedHandler(PhotoAdjustActivity activity) {
        super(1);
        this.activity = activity;
    }
}
