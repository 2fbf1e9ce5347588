/*
 * A one-argument Kotlin function object that is invoked with an ImageItem and asks the user
 * whether to save that image. It fills AlertParams with a message and with a positive button wired
 * to PreviewSaveConfirm for the item. It then shows a MessageDialog through the activity's support
 * fragment manager.
 */
package app.album2;

import com.easy.core.album.activity.AlbumPreviewActivity;

import album3.ImageItem;
import androidx.fragment.app.FragmentManager;
import dialog.AlertParams;
import dialog.MessageDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowSaveDialogAction extends Lambda implements Function1 {

    public final AlbumPreviewActivity activity;

    public ShowSaveDialogAction(AlbumPreviewActivity albumPreviewActivity) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.activity = albumPreviewActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageItem imageItem = (ImageItem) obj;
        // A null item makes checkNotNullParameter throw before any dialog is built.
        Intrinsics.checkNotNullParameter(imageItem, "it");

        AlbumPreviewActivity activity = this.activity;
        AlertParams alertParams = new AlertParams();

        AlertParams.StringData message = alertParams.message;
        message.str = "是否保存图片";


        // 设置确定按钮信息
        alertParams.positiveText = "确定";
        alertParams.positiveListener = new PreviewSaveConfirm(activity, imageItem);

        // 创建并显示对话框
        MessageDialog messageDialog = new MessageDialog<>();
        messageDialog.params = alertParams;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        messageDialog.showDialog(fragmentManager);
        // Returns Unit because Kotlin callers expect a Unit-returning function.
        return Unit.INSTANCE;
    }
}
