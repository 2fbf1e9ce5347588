/*
 * Handles a finished bitmap. It records a permission entry on the app-wide UsePermissions,
 * converts the bitmap to a Mat, stores it in the view model and then starts the save flow. Saving
 * has two gates: PermissionUtils must report storage permission, and the feature-use manager must
 * approve use before SaveProcessInvoker receives an int through IntCallbackAdapter. flag is passed
 * unchanged to both the permission action and the save invoker.
 */
package app.photo.adjust;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import app.permission.PermissionUtils;
import app.featureusage.FeatureUseManager;

import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import imageconvert.ImageConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.opencv.core.Mat;

public final class OnBitmapReadyHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;
    public final Boolean flag;

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmapTMP = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmapTMP, "it");
        App.Companion companion = App.Companion;
        companion.getClass();
        // The entry is added before saving is attempted, so it is already in App.mUsePermissions
        // when requestUse reads that same object below.
        App.mUsePermissions.addPermission("0405", "1.0", "");
        Mat matBitmapToMat2 = ImageConverter.bitmapToMat(2, bitmapTMP);
        PhotoAdjustActivity photoAdjustActivity = activity;
        photoAdjustActivity.getViewModel().setResultMat(matBitmapToMat2);
        // The same Mat instance is passed to both setResultMat and updateResultMat.
        photoAdjustActivity.getViewModel().updateResultMat(matBitmapToMat2, true);
        photoAdjustActivity.getClass();
        // The SaveImageCheckAction built here carries the same -1, -1 and flag values. When
        // ensureStoragePermission returns false, the feature-use request below is skipped.
        if (PermissionUtils.ensureStoragePermission(photoAdjustActivity, new SaveImageCheckAction(photoAdjustActivity, -1, -1, flag))) {
            SaveProcessInvoker saveProcessInvoker = new SaveProcessInvoker(photoAdjustActivity, -1, -1, flag);
            companion.getClass();
            UsePermissions usePermissions = App.mUsePermissions;
            FragmentManager supportFragmentManager = photoAdjustActivity.getSupportFragmentManager();
            IntCallbackAdapter intCallbackAdapter = new IntCallbackAdapter(saveProcessInvoker);
            photoAdjustActivity.featureUseManager.requestUse(usePermissions, supportFragmentManager, intCallbackAdapter);
        }
        return Unit.INSTANCE;
    }

    public OnBitmapReadyHandler(PhotoAdjustActivity activity, Boolean flag) {
        super(1);
        this.activity = activity;
        this.flag = flag;
    }
}
