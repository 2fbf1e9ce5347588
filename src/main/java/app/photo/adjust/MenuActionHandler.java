/*
 * One-argument Kotlin function that turns an adjust-panel menu id into an action on the activity.
 * Ids 2 and 5 start AI refinement on a bitmap and pass a RefreshBackgroundAction. Id 1 makes the
 * result mat the new origin. Id 3 requests feature use before saving, and id 4 opens the editor.
 * Any other id does nothing and returns Unit.
 */
package app.photo.adjust;

import adjust.AdjustType;

import android.graphics.Bitmap;

import app.blur.AdjustFragment;
import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import imageconvert.ImageConverter;
import app.featureusage.FeatureUseManager;
import org.opencv.core.Mat;

/**
 * Handles the menu actions (ids 1 to 5) of the adjust panel.
 */
public final class MenuActionHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    public final PhotoAdjustActivity activity;
    public final AdjustFragment model;

    public MenuActionHandler(PhotoAdjustActivity activity, AdjustFragment model) {
        super(1);
        this.activity = activity;
        this.model = model;
    }

    @Override
    public Object invoke(Object num) {
        int menuId = ((Number) num).intValue();
        PhotoAdjustActivity phost = activity;
        switch (menuId) {
            // Id 5 works on the panel's preview bitmap. With no preview, it starts nothing and
            // returns null instead of Unit.
            case 5: {
                Bitmap preview = model.previewBitmap;
                if (preview == null) {
                    return null;
                }
                PhotoAdjustActivity.startProcess(phost, true, preview, null, AdjustType.ai_refinement,
                        new RefreshBackgroundAction(phost, model), 4);
                break;
            }
            // Id 2 refines the current result mat, converted to a bitmap.
            case 2: {
                PhotoAdjustActivity phost2 = activity;
                Bitmap bitmap = ImageConverter.matToBitmap(phost2.getViewModel().resultMat);
                PhotoAdjustActivity.startProcess(phost2, true, bitmap, null, AdjustType.ai_refinement,
                        new RefreshBackgroundAction(phost2, model), 4);
                break;
            }
            case 1: {
                PhotoAdjustViewModel viewModel = phost.getViewModel();
                // The clone keeps originMat separate from resultMat, so later edits to the result
                // mat do not change the new origin.
                Mat clone = phost.getViewModel().resultMat.clone();
                viewModel.originMat = clone;
                phost.applyEdit(true, true, AdjustType.ai_refinement);
                break;
            }
            case 3: {
                // The save invoker is wrapped in an IntCallbackAdapter and handed to the
                // feature-use manager with the app-wide permissions. The save is not started here
                // directly.
                SaveProcessInvoker grantedAction = new SaveProcessInvoker(phost, -1, -1, null);
                UsePermissions permissions = App.mUsePermissions;
                androidx.fragment.app.FragmentManager fragmentManager = phost.getSupportFragmentManager();
                IntCallbackAdapter callback = new IntCallbackAdapter(grantedAction);
                phost.featureUseManager.requestUse(permissions, fragmentManager, callback);
                break;
            }
            case 4: {
                PhotoAdjustActivity.openEditor(phost);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
