/*
 * Click handler whose behaviour is chosen by the mode given at construction. Mode 0 collects an
 * original bitmap and a cutout result bitmap, stores copies of them in static App fields and
 * launches the adjust screen for scene-graph cutout editing. Every other mode only hides the lasso
 * hint popup. The static fields are written before Launcher.launch is called, and the launch
 * parameters name "cacheBitmap" as the path.
 */
package app.photo.adjust;

import android.graphics.Bitmap;
import android.view.View;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import imageconvert.ImageConverter;
import logging.Logger2;
import model.AdjustParams;

/**
 * Click listener for two cutout toolbar buttons of {@link PhotoAdjustActivity}.
 *
 * <p>Each instance carries a {@code mode} discriminator:
 * <ul>
 *   <li>{@link #MODE_REPLACE_BG} — caches the original and the cutout bitmaps and opens the
 *       scene-graph cutout editor through {@link PhotoAdjustActivity.Launcher}.</li>
 *   <li>any other mode, such as {@link #MODE_LASSO_ADJUST} — hides the lasso hint popup.</li>
 * </ul>
 */
public final class CutoutClickListener implements android.view.View.OnClickListener {

    /**
     * Only MODE_REPLACE_BG has its own branch in onClick, so MODE_LASSO_ADJUST and any unknown
     * value take the default branch.
     */
    static final int MODE_REPLACE_BG = 0;
    static final int MODE_LASSO_ADJUST = 1;

    public final PhotoAdjustActivity activity;
    public final int mode;

    public CutoutClickListener(PhotoAdjustActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(android.view.View it) {
        PhotoAdjustActivity host;
        switch (mode) {
            case MODE_REPLACE_BG: {
                host = activity;
        Bitmap bitmap = host.sourceBitmap;
        android.graphics.Bitmap resultBitmap = null;
        // The source bitmap is copied as a mutable ARGB_8888 bitmap. When there is no source
        // bitmap, the view model's origin mat is converted instead.
        Bitmap originalCopy = bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
        if (originalCopy == null) {
            originalCopy = ImageConverter.matToBitmap(host.getViewModel().originMat);
        }
        Bitmap cachedResult = com.milaren.asp.App.cacheSceneGraphResultBitmap;
        // A copy of the scene-graph result already cached in App is preferred. Without one, the
        // cutout body is drawn onto a blank bitmap sized to the background image, or the result
        // mat is converted when there is no body.
        android.graphics.Bitmap resultCopy = cachedResult != null ? cachedResult.copy(Bitmap.Config.ARGB_8888, true) : null;
        if (resultCopy == null) {
            if (host.getBinding().bodyView.hasBody()) {
                Bitmap createBitmap = Bitmap.createBitmap(host.getBinding().imBg.getMImageWidth(), host.getBinding().imBg.getMImageHeight(), Bitmap.Config.ARGB_8888);
                resultBitmap = createBitmap;
                android.graphics.Canvas canvas = new android.graphics.Canvas(resultBitmap);
                host.getBinding().bodyView.drawTo(canvas);
            } else {
                resultBitmap = ImageConverter.matToBitmap(host.getViewModel().resultMat);
            }
            resultCopy = resultBitmap;
        }
                Logger2.i("cutout-adjust", new ReplaceBgLogMessage(host));
                // Each bitmap is copied once more, so the App fields hold bitmaps separate from
                // originalCopy and resultCopy.
                com.milaren.asp.App.cacheSceneGraphOriginalBitmap = originalCopy.copy(Bitmap.Config.ARGB_8888, true);
                com.milaren.asp.App.cacheBitmap = resultCopy.copy(Bitmap.Config.ARGB_8888, true);
                AdjustParams adjustParams = new AdjustParams(null, 4095);
        // The launch parameters set the cacheBitmap path, the scene-graph cutout edit scene, no
        // saving, and the current mode's enum name as the cutout type. The launch result goes to a
        // PhotoPickResultHandler.
        adjustParams.setPath("cacheBitmap");
        adjustParams.setScene("scene_graph_cutout_edit");
        adjustParams.setNeedSave(false);
        adjustParams.setCutoutType(host.getCurrentMode().name());
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                PhotoAdjustActivity.Launcher.launch(host, adjustParams, new PhotoPickResultHandler(host));
                return;
            }
            default: {
                host = activity;
                host.getBinding().clPopupLassoHint.setVisibility(View.GONE);
                return;
            }
        }
    }
}
