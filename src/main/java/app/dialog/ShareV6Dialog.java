/*
 * Bottom share sheet exposing a QR bitmap and share text, title and description fields for callers
 * to set. init only wires the cancel, llWechar and llGraphic views to click dispatchers carrying
 * codes 8, 8 and 4 with this dialog.
 */
package app.dialog;

import android.graphics.Bitmap;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogShareV6Binding;

import app.click2.DispatchClickListener;
import app.click2.ClickDispatcher;

import dialog.BaseBindingDialog;

public final class ShareV6Dialog extends BaseBindingDialog<DialogShareV6Binding> {
    public static final int DEFAULT_CODE = 0;
    public Bitmap qrBitmap;
    public String shareText = "";
    public String shareTitle = "晶彩相机，一款人人都在用的珠宝拍照神器";
    public String shareDescription = "简单易用，一键解决您的拍照烦恼。";

    @Override
    public int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    @Override
    public int getGravity() {
        // 80 equals Gravity.BOTTOM, so the window is placed at the bottom of the screen.
        return 80;
    }

    @Override
    public void init() {
        getBinding().tvCancel.setOnClickListener(new DispatchClickListener(8, this));
        getBinding().llWechar.setOnClickListener(new ClickDispatcher(8, this));
        getBinding().llGraphic.setOnClickListener(new OnClickDispatcher(4, this));
    }
}
