/*
 * Press-and-hold compare control for the adjust screen. While the finger is down it swaps the
 * edited result for the source image and hides the editing overlays; on release or cancel it puts
 * the result back and shows the overlays that fit the current adjust type. The two halves share
 * cachePaintMat, an ObjectRef owned by the caller, which carries a copy of the result Mat from the
 * press to the release, so a release has to follow a press on the same reference.
 */
package app.photo.adjust;

import adjust.AdjustType;

import android.view.MotionEvent;
import android.view.View;

import app.authority.FindAuthorityRepository;
import app.imageload.ViewHelpersKt;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.opencv.core.Mat;

public final class ResultSwitchTouchListener implements View.OnTouchListener {

    public final PhotoAdjustActivity activity;
    /**
     * Holds the result snapshot between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; each press
     * overwrites any earlier snapshot.
     */
    public final Ref.ObjectRef<Mat> cachePaintMat;

    public ResultSwitchTouchListener(PhotoAdjustActivity photoAdjustActivity, Ref.ObjectRef<Mat> objectRef) {
        this.activity = photoAdjustActivity;
        this.cachePaintMat = objectRef;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PhotoAdjustActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Ref.ObjectRef cachePaintMat = this.cachePaintMat;
        Intrinsics.checkNotNullParameter(cachePaintMat, "$cachePaintMat");
        // Pressed: show the source image for comparison
        if (motionEvent.getAction() == 0) {
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).imBg.resetBg();
            // For the clone tool with at least one layer on im1, the view model's source bitmap is
            // restored and im1 is committed before the snapshot below is taken; with no layers
            // this step is skipped.
            if (((PhotoAdjustViewModel) this$0.getViewModel()).currentType == AdjustType.clone) {
                if (((ActivityPhotoAdjustBinding) this$0.getBinding()).im1.layers.size() > 0) {
                    this$0.getViewModel().restoreSourceBitmap();
                    ((ActivityPhotoAdjustBinding) this$0.getBinding()).im1.commit();
                }
            }
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).ivResultSwitch.setImageResource(R.mipmap.icon_eye_open);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).im1.setCompared(true);
            // Mat.clone makes a deep copy, so the snapshot is not affected when the next call
            // replaces the result with the source.
            cachePaintMat.element = ((PhotoAdjustViewModel) this$0.getViewModel()).resultMat.clone();
            // The source becomes the displayed result, and imBg takes its size from the source's
            // cols and rows; a 3000x4000 source gives width 3000 and height 4000.
            this$0.getViewModel().updateResultMat(this$0.getViewModel().getSrc(), true);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).viewReflection.setVisibility(View.GONE);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).imMask.setVisibility(View.GONE);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).bodyView.setVisibility(View.GONE);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).localView.setVisibility(View.GONE);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).im1.setVisibility(View.VISIBLE);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).stickerView.setVisibility(View.GONE);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).annotationView.setVisibility(View.GONE);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).shadowView.setVisibility(View.GONE);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).imBg.setMImageWidth(this$0.getViewModel().getSrc().cols());
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).imBg.setMImageHeight(this$0.getViewModel().getSrc().rows());
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).imBg.setVisibility(View.VISIBLE);

        // Released or cancelled: restore the edited result and the overlays of the current tool
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).ivResultSwitch.setImageResource(R.mipmap.icon_eye_close);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).im1.setCompared(false);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).bodyView.setVisibility(View.VISIBLE);
            PhotoAdjustViewModel viewModel = this$0.getViewModel();
            Object obj = cachePaintMat.element;
            // Throws if no press filled the snapshot first, for example when a release reaches a
            // listener that never saw ACTION_DOWN.
            Intrinsics.checkNotNull(obj);
            viewModel.updateResultMat((Mat) obj, true);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).imBg.setVisibility(View.GONE);
            // With a body on bodyView, im1 is set INVISIBLE; otherwise it keeps the VISIBLE state
            // set on press, unless the type checks below change it.
            if (((ActivityPhotoAdjustBinding) this$0.getBinding()).bodyView.hasBody()) {
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).im1.setVisibility(View.INVISIBLE);
            }
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).viewReflection.setVisibility(View.VISIBLE);
            // Per-type overlay choice: reflection and shadow keep im1 invisible, erasePen shows
            // imMask only when FindAuthorityRepository allows feature "0407", local shows
            // localView, and any other type shows imMask.
            if (((PhotoAdjustViewModel) this$0.getViewModel()).currentType == AdjustType.reflection) {
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).im1.setVisibility(View.INVISIBLE);
            } else if (((PhotoAdjustViewModel) this$0.getViewModel()).currentType == AdjustType.shadow) {
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).im1.setVisibility(View.INVISIBLE);
            } else if (((PhotoAdjustViewModel) this$0.getViewModel()).currentType == AdjustType.erasePen) {
                if (FindAuthorityRepository.canUseFeature("0407")) {
                    ((ActivityPhotoAdjustBinding) this$0.getBinding()).imMask.setVisibility(View.VISIBLE);
                }
            } else if (((PhotoAdjustViewModel) this$0.getViewModel()).currentType == AdjustType.local) {
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).localView.setVisibility(View.VISIBLE);
            } else {
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).imMask.setVisibility(View.VISIBLE);
            }
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).shadowView.setVisibility(View.VISIBLE);
            ((ActivityPhotoAdjustBinding) this$0.getBinding()).stickerView.setVisibility(View.VISIBLE);
            // The annotation layer comes back for the annotation tool or whenever it already holds
            // items; isEmpty() ^ true just means the list is not empty.
            if (((PhotoAdjustViewModel) this$0.getViewModel()).currentType == AdjustType.annotation || ((ActivityPhotoAdjustBinding) this$0.getBinding()).annotationView.items.isEmpty() ^ true) {
                ((ActivityPhotoAdjustBinding) this$0.getBinding()).annotationView.setVisibility(View.VISIBLE);
            }
            // After the views are restored, the init-listener coroutine is started in the
            // activity's lifecycle scope.
            ViewHelpersKt.launchInLifecycleScope(this$0, (scope, continuation) -> InitListenerCoroutineKt.initListenerCoroutine(continuation));
            // Every touch is consumed, including moves, which change nothing here.
            return true;
        }
        return true;
    }
}
