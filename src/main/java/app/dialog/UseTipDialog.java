/*
 * Centered dialog showing how many points an action will cost, with close and top-up buttons;
 * tapping outside does not dismiss it. The cost text is written once in init, so price must be set
 * before the dialog is shown, and later changes do not update it.
 */
package app.dialog;

import app.click2.DispatchClickListener;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogIDoTipBinding;
import dialog.BaseBindingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UseTipDialog extends BaseBindingDialog<DialogIDoTipBinding> {
    public int price;
    public Function0<Unit> onConfirm;

    @Override
    public final int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    @Override
    public final int getGravity() {
        // 17 is Gravity.CENTER.
        return 17;
    }

    @Override
    public final boolean isRootClickDismissable() {
        return false;
    }
    @Override
    public final void init() {
        this.getBinding().lvClose.setOnClickListener(new ClickDispatcher(2, this));
        this.getBinding().tvPrice.setText("此次将消耗爱豆：" + price);
        this.getBinding().tvTopUp.setOnClickListener(new DispatchClickListener(3, this));
    }
}
