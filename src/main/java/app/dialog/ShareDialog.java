/*
 * Bottom share dialog whose layout depends on shareType. init hides or reveals the graphic option
 * and, for type 2, shows a preview of shareBitmap sized from the host's content height. The dialog
 * owns shareBitmap and recycles it on dismiss.
 */
package app.dialog;

import android.graphics.Bitmap;

import android.view.View;
import com.milaren.asp.R;
import dialog.BaseBindingDialog;
import dialog.ViewClickRouter;
import app.click2.ClickDispatcher;
import app.click2.DispatchClickListener;
import app.screen.StatusBarUtil;

import com.milaren.asp.databinding.DialogShareBinding;

public final class ShareDialog extends BaseBindingDialog<DialogShareBinding> {
    public Bitmap shareBitmap;

    public String imagePath;

    /**
     * Read only in init, so it must be set before the dialog is shown.
     */
    public int shareType;

    public String title;

    public String description;

    public String subtitle = "";  // 初始值 ""

    @Override
    public final void init() {
        getBinding().ivShare.setVisibility(View.GONE);
        if (this.shareType != 0) {
            getBinding().ivCircleFriends.setImageResource(R.mipmap.ic_graphic);
        }
        // Types 1 and 3 later override this with INVISIBLE, which keeps the option's space, while
        // type 4 removes it with GONE.
        if (this.shareType == 4) {
            getBinding().llGraphic.setVisibility(View.GONE);
        } else {
            getBinding().llGraphic.setVisibility(View.VISIBLE);
        }
        int i = this.shareType;
        if (i == 1 || i == 3) {
            getBinding().llGraphic.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            androidx.fragment.app.FragmentActivity host = getActivity();
            int contentHeight = host != null ? StatusBarUtil.INSTANCE.getContentHeight(host) : 0;
            // The preview takes two thirds of the content height, dividing first: 1000 gives 333 *
            // 2 = 666 px. Without a host activity the height is 0.
            getBinding().ivShare.getLayoutParams().height = ((contentHeight / 3) * 2);
            getBinding().ivShare.setVisibility(View.VISIBLE);
            getBinding().tvGraphic.setText("");
            getBinding().ivShare.setImageBitmap(this.shareBitmap);
        }
        getBinding().tvCancel.setOnClickListener(new DispatchClickListener(6, this));
        getBinding().llWechar.setOnClickListener(new ClickDispatcher(7, this));
        getBinding().llCircleFriends.setOnClickListener(new OnClickDispatcher(2, this));
        getBinding().llGraphic.setOnClickListener(new ViewClickRouter(7, this));
    }

    @Override
    public final int getGravity() {
        return 80;
    }

    @Override
    public final int getWindowAnimation() {
        return R.style.num_dialog_style;
    }


    @Override
    public final void dismiss() {
        // The bitmap is recycled once the dialog is gone, so callers must not draw it anywhere
        // after dismiss; clearing the field drops the reference.
        super.dismiss();
        Bitmap bitmap = this.shareBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.shareBitmap = null;
    }

    public ShareDialog() {
        this.title = "晶影，一款人人都在用的珠宝拍照神器";
        this.description = "简单易用，一键解决您的拍照烦恼。";
    }
}
