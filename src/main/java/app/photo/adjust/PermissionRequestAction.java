/*
 * Starts the save flow behind two gates: storage permission first, then a feature-use request.
 * ensureStoragePermission receives a SaveImageCheckAction built with -1, -1 and null, and this
 * callback continues at once only when that call returns true.
 */
package app.photo.adjust;

import androidx.fragment.app.FragmentManager;
import app.featureusage.FeatureUseManager;
import app.permission.PermissionUtils;
import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoAdjustActivity this$0;

    public PermissionRequestAction(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.this$0 = photoAdjustActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        PhotoAdjustActivity photoAdjustActivity = this.this$0;
        photoAdjustActivity.getClass();
        if (PermissionUtils.ensureStoragePermission(photoAdjustActivity, new SaveImageCheckAction(photoAdjustActivity, -1, -1, null))) {
            // On true, a SaveProcessInvoker with the same -1, -1, null arguments is wrapped in an
            // IntCallbackAdapter. It is handed to featureUseManager.requestUse along with
            // App.mUsePermissions and the activity's fragment manager. On false, nothing more runs
            // here.
            SaveProcessInvoker mapView2 = new SaveProcessInvoker(photoAdjustActivity, -1, -1, null);
            UsePermissions usePermissions = App.mUsePermissions;
            FragmentManager supportFragmentManager = photoAdjustActivity.getSupportFragmentManager();
            photoAdjustActivity.featureUseManager.requestUse(usePermissions, supportFragmentManager, new IntCallbackAdapter(mapView2));
        }
        return Unit.INSTANCE;
    }
}
