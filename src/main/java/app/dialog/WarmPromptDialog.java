/*
 * Prompt that can only be closed through its buttons: cancelable is switched off on the fragment
 * and on its Dialog, root clicks are not dismissable, and the back key is consumed. The agreement,
 * policy, cancel and confirm views each go to a click dispatcher carrying a code and this dialog.
 * callback exposes onConfirm for callers to set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogShowWarmPromptBinding;

import app.click2.DispatchClickListener;

import app.ui.click.ClickDispatcher2;

import dialog.BaseBindingDialog;

public final class WarmPromptDialog extends BaseBindingDialog<DialogShowWarmPromptBinding> implements DialogInterface.OnKeyListener {
    public static final int DEFAULT_CODE = 0;
    public WarmPromptCallback callback;

    public interface WarmPromptCallback {
        void onConfirm();
    }

    @Override
    public int getWindowAnimation() {
        return R.style.num_dialog_style;
    }

    @Override
    public void init() {
        setCancelable(false);
        // getDialog may return null when no Dialog has been created yet, hence the null checks
        // before disabling cancel and attaching the key listener.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setOnKeyListener(this);
        }
        getBinding().tvWarmPromptAgreement.setOnClickListener(new ClickDispatcher2(11, this));
        getBinding().tvWarmPromptPolicy.setOnClickListener(new ClickDispatcher(9, this));
        getBinding().tvWarmPromptCancel.setOnClickListener(new DispatchClickListener(9, this));
        getBinding().tvWarmPromptDefine.setOnClickListener(new app.click2.ClickDispatcher(10, this));
    }

    @Override
    public boolean isRootClickDismissable() {
        return false;
    }

    // Swallows the back key so the prompt cannot be dismissed
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 equals KeyEvent.KEYCODE_BACK; returning true consumes both its down and up events,
        // while every other key falls through to default handling.
        if (i == 4) {
            return true;
        }
        return false;
    }
}
