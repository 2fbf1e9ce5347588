/*
 * Shows a prompt to connect a device. init builds the tip text with its middle phrase tinted in
 * the theme title colour. It hands the three buttons to click-dispatch objects that carry this
 * dialog, and makes Back finish the host activity through KeyBackListener. The dialog opens with
 * the centre alpha animation and returns false for root-click dismissal.
 */
package app.dialog2;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.clicks.ClickDispatcher;
import app.dialog.MultiActionClickListener;
import app.screen.ResourceUtils;
import app.ui.listeners.DispatchClickListener;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogConnectBinding;

import dialog.BaseBindingDialog;

/**
 * 连接设备弹窗
 */
public final class ConnectDialog extends BaseBindingDialog<DialogConnectBinding> {
    /**
     * Null when the dialog is built with the no-argument constructor, so any reader must allow for
     * a missing callback.
     */
    public final ConnectCallback callback;

    public ConnectDialog() {
        this(null);
    }

    public ConnectDialog(ConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void init() {
        TextView openTextView = getBinding().tvTip;
        SpannableStringBuilder openBuilder = new SpannableStringBuilder();
        openBuilder.append("请");
        int colorText = ResourceUtils.getAppColor(R.color.theme_title);
        String hintText = "打开手机蓝牙后";
        if (!TextUtils.isEmpty(hintText)) {
            // start marks where the tinted phrase begins. The span runs from there to the
            // builder's length after appending, e.g. offsets 1 to 8 for the one-character prefix
            // and seven-character hint. The flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
            // text appended afterwards stays uncoloured.
            int start = openBuilder.length();
            openBuilder.append(hintText);
            // 设色
            openBuilder.setSpan(new ForegroundColorSpan(colorText), start, openBuilder.length(), 33);
        }
        openBuilder.append("点击连接设备");
        openTextView.setText(openBuilder);
        // Each listener gets a numeric selector plus this dialog; the dispatcher classes decide
        // what the selector runs on click.
        getBinding().tvContent.setOnClickListener(new ClickDispatcher(21, ConnectDialog.this));
        getBinding().tvReturn.setOnClickListener(new DispatchClickListener(24, ConnectDialog.this));
        getBinding().tvGoPay.setOnClickListener(new MultiActionClickListener(1));
        // 按返回键时关闭页面
        Dialog dialog = getDialog();
        // getDialog() can return null before the dialog window exists, so the key listener is
        // attached only when there is one.
        if (dialog != null) {
            // Kind 0 picks the ConnectDialog branch of KeyBackListener, which finishes the host
            // activity on Back.
            dialog.setOnKeyListener(new KeyBackListener(ConnectDialog.this, 0));
        }
    }

    @Override
    public final int getWindowAnimation() {
        return R.style.Dialog_Center_Alpha;
    }

    @Override
    public final boolean isRootClickDismissable() {
        return false;
    }

    public static final int DEFAULT_MODE3 = 0;
}
