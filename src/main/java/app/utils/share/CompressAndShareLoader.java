/*
 * Receives the path of an image already saved to cache and compresses it through
 * ShareHelper.compressImageThen with size 1024. It then hands the compressed file to an
 * ImageCompressShare that still carries the original path, the scene and the loading dialog.
 */
package app.utils.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.loading.LoadingDialog;

/**
 * 压缩图片后分享
 */
public final class CompressAndShareLoader extends Lambda implements Function1 {
    public final LoadingDialog $loadingDialog;
    public final int $scene;

    public CompressAndShareLoader(LoadingDialog loadingDialog, int i) {
        super(1);
        this.$loadingDialog = loadingDialog;
        this.$scene = i;
    }

    @Override
    public Object invoke(Object o) {
        // The cast requires a String path; any other argument type throws ClassCastException
        // before the null check runs.
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "filePath");
        int i = this.$scene;
        LoadingDialog loadingDialog = this.$loadingDialog;

        ShareHelper.compressImageThen(
                1024,
                it,
                loadingDialog,
                new ImageCompressShare(it, i, loadingDialog)
        );

        return Unit.INSTANCE;
    }
}
