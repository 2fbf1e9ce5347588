/*
 * Runs after compressImageThen finishes, forwarding the compressed file with the original path,
 * scene and loading dialog to ShareHelper.shareImageFile for a second compression and the WeChat
 * image share.
 */
package app.utils.share;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.loading.LoadingDialog;

public final class ImageCompressShare extends Lambda implements Function1 {
    public final String $path;
    public final int $scene;
    public final LoadingDialog $loadingDialog;

    public ImageCompressShare(String str, int i, LoadingDialog loadingDialog) {
        super(1);
        this.$path = str;
        this.$scene = i;
        this.$loadingDialog = loadingDialog;
    }

    @Override
    public Object invoke(Object o) {
        File it = (File) o;
        Intrinsics.checkNotNullParameter(it, "file");

        // The empty first argument makes shareImageFile fall back to $path, so the second
        // compression starts from the original image rather than from this file.
        ShareHelper.shareImageFile(
                "",
                this.$path,
                it,
                this.$scene,
                this.$loadingDialog
        );

        return Unit.INSTANCE;
    }
}
