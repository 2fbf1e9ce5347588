/*
 * Takes the cached image path written by savePic2Cache and compresses it with size 119 via
 * compressImageThen. It then forwards the result to a MiniProgramShareAction carrying the same
 * ShareMessage and dialog.
 */
package app.utils.share;

import com.milaren.asp.bean.ShareMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.loading.LoadingDialog;

public final class MiniProgramShareLoader extends Lambda implements Function1 {
    public final LoadingDialog $loadingDialog;
    public final ShareMessage $miniProgram;

    public MiniProgramShareLoader(LoadingDialog loadingDialog, ShareMessage miniProgram) {
        super(1);
        this.$loadingDialog = loadingDialog;
        this.$miniProgram = miniProgram;
    }

    @Override
    public Object invoke(Object p1) {
        String picPath = (String) p1;
        Intrinsics.checkNotNullParameter(picPath, "filePath");

        ShareMessage shareMessage = $miniProgram;
        LoadingDialog loadingDialog = this.$loadingDialog;
        // compressImageThen multiplies 119 by 1024, giving a threshold of 121856 bytes; the same
        // value also becomes the picker's maxSize.
        ShareHelper.compressImageThen(
            119,
            picPath,
            loadingDialog,
            new MiniProgramShareAction(loadingDialog, shareMessage)
        );

        return Unit.INSTANCE;
    }
}
