/*
 * Finishes the exhibition hall share flow once the share image has loaded. A failure only closes
 * the loading dialog. A success closes it, fills a new ProductListDialog with the bitmap, a
 * products link built from the stored user's uid and the product id, and a title built from the
 * user's nickname. It then shows the dialog, copies text to the clipboard and confirms with a
 * toast. The ObjectRef holders are read when the load completes, so they carry whatever values the
 * caller set by then.
 */
package app.clicks;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import app.dialog.ProductListDialog;
import app.featureusage.AppPrefsKt;
import app.image.ImageLoader;
import app.screen.ClipboardUtil;
import app.screen.ToastUtil;
import app.ui.loading.LoadingDialog;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Arrays;

public final class ShareBitmapCallback implements ImageLoader.LoadCallback {
    public final ExhibitionHallActivity activity;
    public final ObjectRef<String> productId;
    public final ObjectRef<String> shareTitle;
    public final ObjectRef<String> onCopied;

    public ShareBitmapCallback(ExhibitionHallActivity activity, ObjectRef<String> productId, ObjectRef<String> shareTitle, ObjectRef<String> onCopied) {
        this.activity = activity;
        this.productId = productId;
        this.shareTitle = shareTitle;
        this.onCopied = onCopied;
    }

    @Override
    public final void onLoadFailed() {
        LoadingDialog loadingDialog = activity.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        final ExhibitionHallActivity activity = this.activity;
        LoadingDialog loadingDialog = activity.getLoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        final ProductListDialog dialog = new ProductListDialog();
        LoginResult.UserInfo user = AppPrefsKt.getUser();
        ObjectRef<String> productId = this.productId;
        Object[] args = new Object[2];
        // With no stored user, both uid and nickname are null; String.format and string
        // concatenation then write the text null into the link and the title.
        args[0] = user != null ? user.getUid() : null;
        args[1] = productId.element;
        String url = String.format("https://photos.example/photo/v2/products?uid=%s&productId=%s", Arrays.copyOf(args, 2));
        dialog.title = url;
        dialog.shareBitmap = bitmap;
        String nickName = user != null ? user.getNickName() : null;
        dialog.defaultTitle = nickName + "的产品展厅";
        dialog.defaultSubtitle = "";
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        dialog.showDialog(fragmentManager);
        // Copies the onCopied text, not the title, and does so after the dialog is shown.
        ClipboardUtil.copy(activity.getContext(), onCopied.element);
        ToastUtil.show("文字已复制,分享到朋友圈时请粘贴");
    }
}
