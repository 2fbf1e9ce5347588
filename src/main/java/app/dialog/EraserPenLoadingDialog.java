/*
 * Loading dialog for the erase pen that can't be dismissed. It plays an animated GIF from the
 * assets, ignores back presses and outside taps, and leaves closing to the click dispatcher on its
 * cancel button.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogTipEraserPenBinding;

import dialog.BaseBindingDialog;

/**
 * 消除笔 加载提示弹窗
 */
public final class EraserPenLoadingDialog extends BaseBindingDialog<DialogTipEraserPenBinding> {

    public static final int defaultCode;

    /**
     * Set by the cancel button (OnClickDispatcher case 5); the erase-pen upload checks it to drop
     * its result.
     */
    public boolean cancelled;

    static {
        defaultCode = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // BackKeyListener consumes back-key events, so the back button cannot close this dialog.
        dialog.setOnKeyListener(new BackKeyListener());

        return dialog;
    }

    @Override
    public final int getTheme() {
        return R.style.num_dialog_style;
    }

    @Override
    public final boolean isRootClickDismissable() {
        // Returning false stops taps on the root area from dismissing the dialog while the work
        // runs.
        return false;
    }

    @Override
    public final void init() {
        // RESOURCE caches the transformed resource on disk rather than the source data, so
        // reopening the dialog skips that work.
        RequestOptions options = (RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestManager requestManager = Glide.with(getBinding().ivLoad);
        requestManager.load("file:///android_asset/icon_loading_quan.gif").apply(options).into(getBinding().ivLoad);
        // Selector 5 and this dialog tell the shared dispatcher which action the cancel button
        // runs.
        OnClickDispatcher clickListener = new OnClickDispatcher(5, this);
        getBinding().tvCancel.setOnClickListener(clickListener);
    }

}
