/*
 * Lazily builds a log line that describes the view model just before an adjustment is cancelled.
 * It holds the current type, lastTip, glassBgPaintParams, and the column-by-row sizes of the
 * result and origin Mats.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

public final class CancelAdjustLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final PhotoAdjustViewModel viewModel;

    public CancelAdjustLog(PhotoAdjustViewModel photoAdjustViewModel) {
        super(0);
        this.viewModel = photoAdjustViewModel;
    }

    @Override
    public final Object invoke() {
        PhotoAdjustViewModel photoAdjustViewModel = this.viewModel;
        // The labels differ from the field names: lastTip prints as bgColor, glassBgPaintParams as
        // bgColorCache, the result Mat as paint and the origin Mat as cache. A result Mat 1080
        // wide and 1920 tall prints paint=1080x1920. Either Mat being null when the message is
        // built throws here.
        StringBuilder sb2 = new StringBuilder("cancel_adjust.before type=");
        sb2.append(photoAdjustViewModel.currentType);
        sb2.append(" bgColor=");
        sb2.append(photoAdjustViewModel.lastTip);
        sb2.append(" bgColorCache=");
        sb2.append(photoAdjustViewModel.glassBgPaintParams);
        sb2.append(" paint=");
        sb2.append(photoAdjustViewModel.resultMat.cols());
        sb2.append('x');
        sb2.append(photoAdjustViewModel.resultMat.rows());
        sb2.append(" cache=");
        sb2.append(photoAdjustViewModel.originMat.cols());
        sb2.append('x');
        sb2.append(photoAdjustViewModel.originMat.rows());
        return sb2.toString();
    }
}
