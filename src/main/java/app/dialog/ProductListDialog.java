/*
 * Bottom share dialog with cancel, one share target and a graphic option. Each button is wired to
 * its own dispatcher object carrying a numeric code and this dialog.
 */
package app.dialog;

import android.graphics.Bitmap;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import com.milaren.asp.R;
import dialog.BaseBindingDialog;
import dialog.ClickHandler;

import com.milaren.asp.databinding.DialogShareV4Binding;

public final class ProductListDialog extends BaseBindingDialog<DialogShareV4Binding> {

    /**
     * Set in the constructor together with defaultTitle; title starts empty and shareBitmap stays
     * null until assigned.
     */
    public String defaultSubtitle;

    public String defaultTitle;

    public String title = "";  // 初始值 ""

    public Bitmap shareBitmap;

    @Override
    public final void init() {
        getBinding().tvCancel.setOnClickListener(new ClickHandler(10, this));
        getBinding().llWechar.setOnClickListener(new ClickDispatcher(8, this));
        getBinding().llGraphic.setOnClickListener(new ClickDispatcher2(10, this));
    }

    @Override
    public final int getGravity() {
        // 80 equals Gravity.BOTTOM, which anchors the dialog to the bottom of the screen.
        return 80;
    }

    @Override
    public final int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    public ProductListDialog() {
        this.defaultTitle = "晶影，一款人人都在用的珠宝拍照神器";
        this.defaultSubtitle = "简单易用，一键解决您的拍照烦恼。";
    }
}
