/*
 * Receives the outcome of a PhotoFilterProcessor run. A success forwards the bitmap, filter and
 * intensity to the fragment's onFilterApplied, and a failure shows the error as a toast.
 */
package app.ui.menu;

import android.graphics.Bitmap;
import android.view.View;

import app.beautify2.PhotoFilterProcessor;
import app.screen.ToastUtil;
import com.milaren.asp.response.PhotoLensDto;

/**
 * 文件作用：滤镜结果回调 - 将滤镜处理完成的 Bitmap 连同滤镜与强度回调给上层，失败时提示错误。
 */
public final class FilterResultCallback implements PhotoFilterProcessor.FilterCallback {
    public final MenuFilterFragment2 fragment;
    public final PhotoLensDto filterItem;
    public FilterResultCallback(PhotoLensDto filterItem, MenuFilterFragment2 fragment) {
        this.fragment = fragment;
        this.filterItem = filterItem;
    }

    @Override
    public void onResult(Bitmap resultBitmap) {
        // With the slider visible its progress is used; otherwise lensValue is scaled by 100, so
        // "0.8" gives 80.0, and a non-numeric value throws.
        float intensity = fragment.getBinding().sbfvFilterIntensity.getVisibility() == View.VISIBLE
                ? (float) fragment.getBinding().sbfvFilterIntensity.getProgress()
                : Float.parseFloat(filterItem.getLensValue()) * 100;
        // 把结果回调给上层
        fragment.getOnFilterApplied().invoke(resultBitmap, filterItem, intensity);
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.show(error);
    }
}
