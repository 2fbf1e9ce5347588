/*
 * Dialog that renders a VIP share card: a fixed background, a QR image, and the logged-in user's
 * avatar and nickname. init parses cacheKey as JSON into a ShareMessage and loads urlImg into the
 * QR view when it is present. It fills the user fields only when AppPrefsKt.getUser returns a
 * user, then wires close, save and share.
 */
package app.dialog;

import android.widget.ImageView;

import app.featureusage.AppPrefsKt;
import app.image.ImageLoader;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import com.bumptech.glide.Priority;
import com.milaren.asp.R;
import com.milaren.asp.bean.ShareMessage;
import com.milaren.asp.databinding.DialogShareVipBinding;
import com.milaren.asp.response.LoginResult;
import dialog.BaseBindingDialog;
import json.JsonUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ShareVipDialog extends BaseBindingDialog<DialogShareVipBinding> {
    public String cacheKey = "";
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void init() {
        // cacheKey holds JSON text, not a lookup key. A null result skips the QR image but is
        // still passed to the share handler.
        ShareMessage share = (ShareMessage) JsonUtil.fromJson(ShareMessage.class, this.cacheKey);
        getBinding().ivBg.setImageResource(R.drawable.icon_share_vip_bg);
        String str = share != null ? share.urlImg : null;
        if (str != null) {
            String urlImg = str;

            ImageView ivQrcode = getBinding().ivQrcode;
            Intrinsics.checkNotNullExpressionValue(ivQrcode, "ivQrcode");
            ImageLoader.loadWithPriority(urlImg, ivQrcode, Priority.NORMAL, -1, -1);
        }
        getBinding().ivClose.setOnClickListener(new ClickDispatcher(6, this));
        LoginResult.UserInfo user = AppPrefsKt.getUser();
        if (user != null) {
            ImageLoader.loadCircularHead(user.getPhoto(), getBinding().ivUserHeard);
            getBinding().tvUserName.setText(user.getNickName());
        }
        getBinding().tvSave.setOnClickListener(new ClickDispatcher2(8, this));
        // Fully qualified because a different ClickDispatcher from app.ui.click is imported. This
        // one receives the parsed ShareMessage rather than the dialog.
        getBinding().tvShare.setOnClickListener(new app.dialog.ClickDispatcher(6, share));
    }

    @Override
    public int getWindowAnimation() {
        return R.style.animate_dialog;
    }
}
