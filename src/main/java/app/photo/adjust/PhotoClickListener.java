/*
 * Click handler for two tool buttons, chosen by the mode given at construction. Mode 0 needs a
 * cutout body: it draws the body into a bitmap the size of the background image and opens a
 * PhotoFragment in crop mode, wired with actions that share that bitmap and the fragment through
 * Ref holders. Without a body, mode 0 only shows a toast. Every other mode enters lasso drawing:
 * it swaps the toolbar buttons, rebuilds the lasso mask from a clone of the result mat, swaps the
 * brush size while keeping the old one, and opens a LassoPanel with a LassoCallback.
 */
package app.photo.adjust;

import android.view.View;

import app.screen.ResourceUtils;
import app.screen.ToastUtil;
import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.R;
import com.milaren.asp.bean.CutoutState;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.PhotoFragment;
import com.milaren.asp.view.ZoomImageView;
import app.ui.menu.LassoPanel;
import logging.Logger2;

/**
 * Click listener for two tool buttons of {@link PhotoAdjustActivity}.
 *
 * <p>Each instance carries a {@code mode} discriminator:
 * <ul>
 *   <li>{@link #MODE_FAST_CROPPING} — draws the cutout body into a bitmap and opens
 *       {@link PhotoFragment} in crop mode; without a cutout it asks the user to cut out first.</li>
 *   <li>any other mode, such as {@link #MODE_TOOL_LASSO} — hides the lasso button and hint,
 *       shows the step arrows, prepares the lasso state, switches the image view to lasso
 *       drawing and opens {@link LassoPanel}.</li>
 * </ul>
 */
public final class PhotoClickListener implements android.view.View.OnClickListener {

    /**
     * Only MODE_FAST_CROPPING has its own branch in onClick, so MODE_TOOL_LASSO and any unknown
     * mode take the default branch.
     */
    static final int MODE_FAST_CROPPING = 0;
    static final int MODE_TOOL_LASSO = 1;

    public final PhotoAdjustActivity activity;
    public final int mode;

    public PhotoClickListener(PhotoAdjustActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(android.view.View it) {
        PhotoAdjustActivity host;
        switch (mode) {
            case MODE_FAST_CROPPING: {
                host = activity;
                boolean hasCutoutBody = host.getBinding().bodyView.hasBody();
                if (hasCutoutBody) {
                    Logger2.i("cutout-adjust", new MenuAdjustmentLogSupplier(host));
                    // The fast-crop and cutout-adjust buttons are hidden before the crop fragment
                    // opens.
                    host.getBinding().ivFastCropping.setVisibility(View.GONE);
                    host.getBinding().tvCutoutAdjust.setVisibility(View.GONE);

                    // The Ref holders let ApplyCroppedBitmapAction and ApplyRemoveBgAction refer
                    // to the same bitmap and fragment holders that this method fills.
                    kotlin.jvm.internal.Ref.ObjectRef<android.graphics.Bitmap> croppedBitmap =
                            new kotlin.jvm.internal.Ref.ObjectRef<>();
                    android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(
                            host.getBinding().imBg.getMImageWidth(),
                            host.getBinding().imBg.getMImageHeight(),
                            android.graphics.Bitmap.Config.ARGB_8888);
                    croppedBitmap.element = bm;
                    android.graphics.Canvas canvas = new android.graphics.Canvas(croppedBitmap.element);
                    host.getBinding().bodyView.drawTo(canvas);

                    kotlin.jvm.internal.Ref.ObjectRef<PhotoFragment> photoRef =
                            new kotlin.jvm.internal.Ref.ObjectRef<>();
                    photoRef.element = new PhotoFragment();

                    // The layout height is read before prepareCutoutLayer runs and is given to the
                    // fragment as selectViewHeight.
                    int selectViewHeight = host.getBinding().flLayout.getHeight();

                    host.prepareCutoutLayer();

                    PhotoFragment photoFragment = (PhotoFragment) photoRef.element;
                    photoFragment.cropImageFlag = true;
                    photoFragment.cropBitmap = croppedBitmap.element;
                    photoFragment.applyCroppedListener =
                            new ApplyCroppedBitmapAction(photoRef, host, croppedBitmap);
                    photoFragment.applyRemoveBgListener =
                            new ApplyRemoveBgAction(host, photoRef);
                    photoFragment.callback = host.photoCallback;
                    photoFragment.selectViewHeight = selectViewHeight;
                    PhotoFragment photoFragment2 = (PhotoFragment) photoRef.element;
                    if (photoFragment2 != null) {
                        host.fragmentStackManager.showFragment(photoFragment2);
                    }
                } else {
                    ToastUtil.show("请先抠图");
                }
                return;
            }
            default: {
                host = activity;
                host.getBinding().ivLasso.setVisibility(View.GONE);
                host.getBinding().ivStepBack.setVisibility(View.VISIBLE);
                host.getBinding().ivStepForward.setVisibility(View.VISIBLE);
                host.getBinding().clPopupLassoHint.setVisibility(View.GONE);
                PhotoAdjustViewModel viewModel = host.getViewModel();
                // The old lasso mat is released first. It is then passed to
                // RJOpenCV.lassoCreateMask together with a fresh clone of the result mat, and that
                // clone is also kept as maskTempMat.
                viewModel.lassoMat.release();
                RJOpenCV.lassoCreateMask(viewModel.maskTempMat = viewModel.getResultMat().clone(), viewModel.lassoMat);
                CutoutState brushConfig = viewModel.getPaintParams();
                // The current brush size is saved as the cache size before it is replaced with the
                // x2 dimension, so the previous size is kept while lasso drawing is active.
                brushConfig.setCachePaintSize(brushConfig.getCurrentPaintSize());
                viewModel.getPaintParams().setCurrentPaintSize((int) ResourceUtils.getAppDimension(R.dimen.x2));
                // The main zoom view switches to lasso painting, and the lasso panel is shown with
                // a LassoCallback as its listener.
                host.getBinding().im1.setDrawType(ZoomImageView.DrawType.PAINTING_LASSO);
                LassoPanel panel = new LassoPanel();
                panel.listener = new LassoCallback(host);
                host.fragmentStackManager.showFragment(panel);
                return;
            }
        }
    }
}
