/*
 * An image-load callback that shares content from ExhibitionCompilationActivity. On success it
 * closes the activity's loading dialog and fills a ProductListDialog with a share link, the loaded
 * bitmap and a default title built from the user's nickname. The link is formatted from the user's
 * uid and the product id. It then shows the dialog, copies the link text to the clipboard and
 * shows a toast. The three ObjectRef holders are read when the callback fires, so the values
 * present at that moment are the ones used.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.index.ExhibitionCompilationActivity;

import app.dialog.ProductListDialog;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.screen.ClipboardUtil;
import app.screen.ToastUtil;

import app.featureusage.AppPrefsKt;

import app.image.ImageLoader;

public final class ShareCallback implements ImageLoader.LoadCallback {
    public final ExhibitionCompilationActivity activity;
    public final ObjectRef<String> productIdRef;
    public final ObjectRef<String> titleRef;
    public final ObjectRef<String> linkRef;

    public ShareCallback(ExhibitionCompilationActivity activity, ObjectRef<String> productIdRef, ObjectRef<String> titleRef, ObjectRef<String> linkRef) {
        this.activity = activity;
        this.productIdRef = productIdRef;
        this.titleRef = titleRef;
        this.linkRef = linkRef;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        ExhibitionCompilationActivity exhibitionCompilationActivity = this.activity;
        exhibitionCompilationActivity.getLoadingDialog().dismiss();
        ProductListDialog productListDialog = new ProductListDialog();
        LoginResult.UserInfo user = AppPrefsKt.getUser();
        Object[] args = new Object[2];
        // With no stored user, uid and nickname are null, and String.format and StringBuilder
        // write the text null in their place.
        args[0] = user != null ? user.getUid() : null;
        args[1] = this.productIdRef.element;
        String url = String.format("https://share.example/photo/v2/products?uid=%s&productId=%s", Arrays.copyOf(args, 2));
        Intrinsics.checkNotNullExpressionValue(url, "format(...)");
        // The formatted link is what the dialog receives in its title field.
        productListDialog.title = url;
        String title = this.titleRef.element;
        // titleRef.element must be non-null here, or this check throws.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        productListDialog.shareBitmap = bitmap;
        StringBuilder sb = new StringBuilder();
        sb.append(user != null ? user.getNickName() : null);
        sb.append("的产品展厅");
        String string = sb.toString();
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        productListDialog.defaultTitle = string;
        productListDialog.defaultSubtitle = "";
        FragmentManager fragmentManager = exhibitionCompilationActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        productListDialog.showDialog(fragmentManager);
        // The clipboard receives linkRef's text, which is separate from the link set on the
        // dialog. The toast reports the copy.
        ClipboardUtil.copy(exhibitionCompilationActivity, this.linkRef.element);
        ToastUtil.show("文字已复制,分享到朋友圈时请粘贴");
    }

    @Override
    public final void onLoadFailed() {
        this.activity.getLoadingDialog().dismiss();
    }
}
