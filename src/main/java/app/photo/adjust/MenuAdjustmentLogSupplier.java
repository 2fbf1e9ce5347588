/*
 * Builds a log line describing the menu adjustment state. It reads the scene cutout flag, current
 * permission, current type and enabled flag from the activity and view model.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuAdjustmentLogSupplier extends Lambda<Object> implements Function0<Object> {
    public final PhotoAdjustActivity activity;

    @Override
    public Object invoke() {
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // Values are read when the supplier is invoked, not when it is constructed. The label
        // showMenuBar reports getEnabled.
        return "showMenuAdjustment enter isSceneGraphCutoutEdit=" + (photoAdjustActivity.isSceneGraphCutoutEdit()) + " currPermission=" + (photoAdjustActivity.currentPermission) + " mType=" + ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).getCurrentType() + " showMenuBar=" + ((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).getEnabled();
    }

    public MenuAdjustmentLogSupplier(PhotoAdjustActivity activity) {
        super(0);
        this.activity = activity;
    }
}
