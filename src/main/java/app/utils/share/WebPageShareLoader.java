/*
 * Takes the cached image path from savePic2Cache and compresses it with size 119 via
 * compressImageThen. It then hands the resulting file to a WebPageMiniProgramShare carrying the
 * url and the dialog.
 */
package app.utils.share;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.loading.LoadingDialog;

public final class WebPageShareLoader extends Lambda implements Function1 {
    public final LoadingDialog $loadingDialog;
    public final String $url;

    public WebPageShareLoader(LoadingDialog loadingDialog, String str) {
        super(1);
        this.$loadingDialog = loadingDialog;
        this.$url = str;
    }

    @Override
    public Object invoke(Object p1) {
        String picPath = (String) p1;
        Intrinsics.checkNotNullParameter(picPath, "filePath");

        String shareUrl = this.$url;
        LoadingDialog loadingDialog = this.$loadingDialog;
        // Uses the same size as MiniProgramShareLoader, so both card shares compare against 119 *
        // 1024 = 121856 bytes.
        ShareHelper.compressImageThen(
            119,
            picPath,
            loadingDialog,
            new WebPageMiniProgramShare(loadingDialog, shareUrl)
        );

        return Unit.INSTANCE;
    }
}
