/*
 * Wraps a result callback that takes an OpenCV Mat and a path. It first forwards both to the
 * optional inner callback, then, unless skipRefresh is set, stores the Mat as the view model's
 * result and finishes the edit.
 */
package app.photo.adjust;

import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.opencv.core.Mat;

public final class MatPathCallback extends Lambda<Unit> implements Function2<Mat, String, Unit> {

    /**
     * May be null, in which case only the view model update runs.
     */
    public final Function2<Mat, String, Unit> $callback;
    public final boolean $skipRefresh;
    public final PhotoAdjustViewModel $photoState;

    public MatPathCallback(Function2<? super Mat, ? super String, Unit> function2, boolean skipRefresh, PhotoAdjustViewModel photoAdjustViewModel) {
        super(2);
        this.$callback = (Function2<Mat, String, Unit>) function2;
        this.$skipRefresh = skipRefresh;
        this.$photoState = photoAdjustViewModel;
    }

    @Override
    public final Unit invoke(Mat mat, String path) {
        Intrinsics.checkNotNullParameter(mat, "mat");
        Intrinsics.checkNotNullParameter(path, "path");
        Function2<Mat, String, Unit> function = this.$callback;
        if (function != null) {
            function.invoke(mat, path);
        }
        // The inner callback runs before setResultMat and finishEdit, so it sees the view model
        // state from before this result is applied.
        if (!this.$skipRefresh) {
            this.$photoState.setResultMat(mat);
            this.$photoState.finishEdit();
        }
        return Unit.INSTANCE;
    }
}
