/*
 * Shows a hint dialog that opens with the centre alpha animation and returns false for root-click
 * dismissal. Its only wiring hands the close view to a ClickDispatcher3 with selector 19 and this
 * dialog.
 */
package app.dialog2;

import app.ui.listeners.ClickDispatcher3;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogHintBinding;

import dialog.BaseBindingDialog;

/**
 * 提示弹窗
 */
public final class HintDialog extends BaseBindingDialog<DialogHintBinding> {
    @Override
    public final int getWindowAnimation() {
        return R.style.Dialog_Center_Alpha;
    }

    @Override
    public final boolean isRootClickDismissable() {
        return false;
    }

    @Override
    public final void init() {
        getBinding().tvClose.setOnClickListener(new ClickDispatcher3(19, HintDialog.this));
    }

    public static final int DEFAULT_MODE4 = 0;
}
