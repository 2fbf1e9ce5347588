package app.photo.adjust;

import app.blur.AdjustFragment;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.screen.ToastUtil;
import com.milaren.asp.utils.qiniu.PollingImageTask;

import org.opencv.core.Mat;

/**
 * Receives a processed image: shows it, caches it under its processing parameters and
 * refreshes the preview; on failure tells the user the server is busy.
 */
public final class CacheMatUploadCallback implements PollingImageTask.ResultListener {
    public final PhotoAdjustActivity activity;
    public final AdjustFragment model;
    public final int intensity;
    public final int size;
    public final String template;

    public CacheMatUploadCallback(PhotoAdjustActivity activity, AdjustFragment model, int intensity, int size, String template) {
        this.activity = activity;
        this.model = model;
        this.intensity = intensity;
        this.size = size;
        this.template = template;
    }

    @Override
    public void onResult(Mat mat) {
        activity.dismissLoading();
        AdjustFragment target = model;
        // The processing flag is set before the view model is updated and the preview is
        // refreshed.
        target.setProcessing(true);
        activity.getViewModel().updateResultMat(mat, false);
        // The result mat gets a clone, while the cache keeps the original mat, so the two do not
        // share one buffer.
        activity.getViewModel().setResultMat(mat.clone());
        activity.getBinding().imBg.setImageSize(mat.cols(), mat.rows());
        String level = model.strength;
        String costume = template;
        // The key combines strength, intensity, size and template, so changing any one of them
        // misses the cache and processes again.
        AdjustFragment.CacheKey key = new AdjustFragment.CacheKey(level, intensity, size, costume);
        model.resultCache.put(key, mat);
        target.refreshPreview();
    }

    @Override
    public void onFinished() {
        // The loading dialog is dismissed and the user is told the server is busy.
        activity.dismissLoading();
        ToastUtil.show("服务器繁忙，请稍后再试。");
    }
}
