/*
 * Bottom share dialog with cancel, two share targets and a graphic option, each wired to a
 * dispatcher object carrying a numeric code and this dialog. title and subtitle start empty while
 * the default pair is filled in the constructor, and shareBitmap stays null until assigned.
 */
package app.dialog;

import android.graphics.Bitmap;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import com.milaren.asp.R;
import dialog.BaseBindingDialog;
import dialog.ClickHandler;

import com.milaren.asp.databinding.DialogShareV2Binding;

public final class ShareDialogV2 extends BaseBindingDialog<DialogShareV2Binding> {
    public Bitmap shareBitmap;

    public String defaultTitle;

    public String defaultSubtitle;

    public String title;

    public String subtitle;

    @Override
    public final void init() {
        getBinding().tvCancel.setOnClickListener(new ClickHandler(9, this));
        getBinding().llWechar.setOnClickListener(new ClickDispatcher(7, this));
        getBinding().llCircleFriends.setOnClickListener(new ClickDispatcher2(9, this));
        getBinding().llGraphic.setOnClickListener(new DialogClickDispatcher(7, this));
    }

    @Override
    public final int getGravity() {
        // 80 is Gravity.BOTTOM, which anchors the dialog to the bottom of the screen.
        return 80;
    }

    @Override
    public final int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    public ShareDialogV2() {
        this.title = "";
        this.subtitle = "";
        this.defaultTitle = "晶影，一款人人都在用的珠宝拍照神器";
        this.defaultSubtitle = "简单易用，一键解决您的拍照烦恼。";
    }
}
