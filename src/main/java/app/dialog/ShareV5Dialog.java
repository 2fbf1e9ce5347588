/*
 * Dialog telling the user where to upload a video in order to share it. shareType is fixed to
 * "friendc" in the constructor; "qq" and "friendc" each pick a message, and any other value leaves
 * tvShareTo as laid out. The OK button goes to ClickDispatcher with code 8 and this dialog.
 */
package app.dialog;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogShareV5Binding;

import dialog.BaseBindingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShareV5Dialog extends BaseBindingDialog<DialogShareV5Binding> {
    public static final int DEFAULT_CODE = 0;
    public final String shareType;

    public ShareV5Dialog() {
        this.shareType = "friendc";
    }

    @Override
    public int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    @Override
    public void init() {
        String type = this.shareType;
        if (Intrinsics.areEqual(type, "qq")) {
            getBinding().tvShareTo.setText("请至QQ上传影片进行分享");
        } else if (Intrinsics.areEqual(type, "friendc")) {
            getBinding().tvShareTo.setText("请至朋友圈上传影片进行分享");
        }
        getBinding().BtnOk.setOnClickListener(new ClickDispatcher(8, this));
    }
}
