/*
 * Bottom-anchored share dialog with four buttons: cancel, two share targets and a graphic option.
 * Each button gets its own dispatcher object carrying a numeric code and this dialog. The public
 * fields hold the title, subtitle, product list and share URL set on the instance.
 */
package app.dialog;

import com.milaren.asp.R;
import dialog.BaseBindingDialog;
import dialog.ViewClickRouter;
import app.click2.ClickDispatcher;
import app.click2.DispatchClickListener;

import com.milaren.asp.databinding.DialogShareV3Binding;
import com.milaren.asp.response.Attributes;

import java.util.ArrayList;

public final class MatchPublishDialog extends BaseBindingDialog<DialogShareV3Binding> {

    public String title = "";  // 初始值 ""

    public String defaultTitle;

    public String subtitle = "";  // 初始值 ""

    public ArrayList<Attributes> products;  // 初始值 new ArrayList<>()

    public String shareUrl;

    @Override
    public final void init() {
        getBinding().tvCancel.setOnClickListener(new DispatchClickListener(7, this));
        getBinding().llWechar.setOnClickListener(new ClickDispatcher(9, this));
        getBinding().llCircleFriends.setOnClickListener(new OnClickDispatcher(3, this));
        getBinding().llGraphic.setOnClickListener(new ViewClickRouter(8, this));
    }

    @Override
    public final int getGravity() {
        // 80 is Gravity.BOTTOM, so the window sits at the bottom of the screen.
        return 80;
    }

    @Override
    public final int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    public MatchPublishDialog() {
        this.defaultTitle = "晶影，一款人人都在用的珠宝拍照神器";
        this.products = new ArrayList<>();
        this.shareUrl = "";
    }
}
