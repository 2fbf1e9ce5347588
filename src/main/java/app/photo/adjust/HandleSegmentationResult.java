/*
 * Takes a bitmap from a cutout or refinement step and applies it to the photo adjust screen. The
 * mode fixed at construction picks the branch. For remove_bg, it stores the result, checks for a
 * body, and updates the background pane and upload state. For ai_refinement, it only records the
 * type and stores the result. Any other mode stores the result and updates the menu from saveFlag.
 * Every branch then hides shadow and reflection, resets textParams and lastEditState, hides the
 * body view when no body is found, and finally runs the optional callback and returns its result.
 */
package app.photo.adjust;

import adjust.AdjustType;

import android.graphics.Bitmap;
import android.view.View;

import com.milaren.asp.App;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.view.BodyView;
import app.authority.ClickReportAgent;
import app.authority.ReflectionInfo;
import app.featureusage.BitmapUtil;
import app.ui.menu.BgPaneSingleFragment;
import imageconvert.ImageConverter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.opencv.core.Mat;
import kotlin.Unit;

public final class HandleSegmentationResult extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;
    /**
     * Optional; it runs last and its Unit is returned, so invoke returns null when it is absent.
     */
    public final Function0<Unit> callback;
    public final AdjustType mode;

    /**
     * Read only in the fallback branch, where updateMenu receives its negation.
     */
    public final boolean saveFlag;

    @Override
    public Object invoke(Object object) {
        Unit unit = null;
        Bitmap bitmap = (Bitmap) object;
        // Kotlin's parameter check throws on a null bitmap before any state changes.
        Intrinsics.checkNotNullParameter(bitmap, "it");
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // When the view model is not enabled, a permission is added to the app-wide
        // UsePermissions. The save flow later hands that object to FeatureUseManager and resets it
        // after saving.
        if (!photoAdjustActivity.getViewModel().isEnabled()) {
            App.Companion.getClass();
            App.mUsePermissions.addPermission("0405", "1.0", "");
        }
        // Reported on every result, whatever the mode.
        ClickReportAgent.reportEvent("image_edit_tailor");
        if (this.mode == AdjustType.remove_bg) {
            PhotoAdjustViewModel viewModel = this.activity.getViewModel();
            viewModel.getClass();
            viewModel.currentType = AdjustType.remove_bg;
            // Computed before the result is stored; later checks convert the same bitmap to a
            // fresh Mat again.
            boolean isHasBody = BitmapUtil.hasBody(ImageConverter.bitmapToMat(2, bitmap));

            PhotoAdjustViewModel photoAdjustViewModel = this.activity.getViewModel();
            Mat resultMat = ImageConverter.bitmapToMat(2, bitmap);
            photoAdjustViewModel.updateResultMat(resultMat, true);
            // With a body, scene cutout edit clears the operate type, and otherwise the view model
            // enters edit mode. Without a body, the background is reset and im1 is shown.
            if (isHasBody) {
                if (this.activity.isSceneGraphCutoutEdit()) {
                    this.activity.getViewModel().setBodyOperateType(BodyView.OperateType.NONE);
                } else {
                    PhotoAdjustViewModel.enterEditMode(this.activity.getViewModel());
                }
            } else {
                ((ActivityPhotoAdjustBinding) this.activity.getBinding()).imBg.resetBg();
                ((ActivityPhotoAdjustBinding) this.activity.getBinding()).im1.setVisibility(View.VISIBLE);
            }

            // Runs for both outcomes of the body check.
            this.activity.getViewModel().resetLasso();
            this.activity.updateBackground();
            // The pane update below runs only when the top fragment is a BgPaneSingleFragment;
            // otherwise target stays null and the update is skipped.
            androidx.fragment.app.Fragment hostFragment = this.activity.fragmentStackManager.currentFragment;
            BgPaneSingleFragment target = null;
            if (hostFragment instanceof BgPaneSingleFragment) {
                target = (BgPaneSingleFragment) hostFragment;
            }
            if (target != null) {
                // shouldKeepBody sets the pane's locked mode. When it returns false, the body view
                // also loses its image.
                if (!this.activity.shouldKeepBody(BitmapUtil.hasBody(ImageConverter.bitmapToMat(2, bitmap)))) {
                    ((ActivityPhotoAdjustBinding) this.activity.getBinding()).bodyView.setImageView(null);
                    target.setLockedMode(false);
                } else {
                    target.setLockedMode(true);
                }
                ((PhotoAdjustViewModel) this.activity.getViewModel()).uploader = null;

                PhotoAdjustViewModel viewModel2 = this.activity.getViewModel();

                // The uploader is cleared just before this. The upload starts with an empty string
                // and the negation of isEnabled.
                viewModel2.startEncodeUpload("", !this.activity.getViewModel().isEnabled());
                PhotoAdjustViewModel photoAdjustViewModel2 = this.activity.getViewModel();
                PhotoAdjustViewModel viewModel3 = this.activity.getViewModel();
                // originMat takes whatever resultMat holds after updateResultMat above; a null
                // value makes the check below throw.
                Mat originMat = viewModel3.resultMat;
                photoAdjustViewModel2.getClass();
                Intrinsics.checkNotNullParameter(originMat, "value");
                photoAdjustViewModel2.originMat = originMat;
            }
        } else if (this.mode == AdjustType.ai_refinement) {
            PhotoAdjustViewModel viewModel = this.activity.getViewModel();
            viewModel.getClass();
            viewModel.currentType = AdjustType.ai_refinement;

            PhotoAdjustViewModel photoAdjustViewModel3 = this.activity.getViewModel();
            Mat resultMat2 = ImageConverter.bitmapToMat(2, bitmap);
            photoAdjustViewModel3.updateResultMat(resultMat2, true);
        } else {
            // Example: with saveFlag true, the result is stored and updateMenu(false) is called.
            PhotoAdjustViewModel photoAdjustViewModel4 = this.activity.getViewModel();
            Mat resultMat3 = ImageConverter.bitmapToMat(2, bitmap);
            photoAdjustViewModel4.updateResultMat(resultMat3, true);
            PhotoAdjustActivity photoAdjustActivity2 = this.activity;
            photoAdjustActivity2.updateMenu(!this.saveFlag);
        }
        ((ActivityPhotoAdjustBinding) this.activity.getBinding()).shadowView.setShowShadow(false);
        ((ActivityPhotoAdjustBinding) this.activity.getBinding()).viewReflection.setShowReflection(false);
        // Shared tail: textParams gets a fresh ReflectionInfo(0) and lastEditState is cleared, so
        // no earlier edit state carries over to the new result.
        PhotoAdjustViewModel photoAdjustViewModel5 = this.activity.getViewModel();
        ReflectionInfo defaultReflection = new ReflectionInfo(0);
        photoAdjustViewModel5.getClass();
        photoAdjustViewModel5.textParams = defaultReflection;
        ((PhotoAdjustViewModel) this.activity.getViewModel()).lastEditState = null;

        // Body detection runs again on a newly converted Mat. With no body, the body view is
        // hidden and its image cleared.
        if (!BitmapUtil.hasBody(ImageConverter.bitmapToMat(2, bitmap))) {
            ((ActivityPhotoAdjustBinding) this.activity.getBinding()).bodyView.setVisibility(View.GONE);
            BodyView bodyView = ((ActivityPhotoAdjustBinding) this.activity.getBinding()).bodyView;
            if (bodyView != null) {
                bodyView.setImageView(null);
            }
        }
        // Whatever the mode, the callback runs only after all state above has been updated.
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            unit = (Unit) function0.invoke();
        }
        return (Object) unit;
    }

    /**
     * result becomes the mode that selects the branch in invoke.
     */
    public HandleSegmentationResult(PhotoAdjustActivity activity, AdjustType result, boolean saveFlag, Function0<Unit> function0) {
        super(1);
        this.activity = activity;
        this.mode = result;
        this.saveFlag = saveFlag;
        this.callback = function0;
    }
}
